/*
 * Lists the selectable theme modes. Each mode pairs an icon and a label resource with the
 * AppCompatDelegate night-mode constant held in value, which is the constant to apply for that
 * mode.
 */
package com.mirotra.clipsync.clip;

import androidx.appcompat.app.AppCompatDelegate;

import com.mirotra.clipsync.R;

public interface Theme {
	enum ThemeMode {
		AUTO(R.drawable.ic_theme_auto, R.string.theme_auto, AppCompatDelegate.MODE_NIGHT_AUTO_TIME),
		NIGHT(R.drawable.ic_theme_dark, R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES),
		DAY(R.drawable.ic_theme_light, R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO)
		;

		public final int iconRes;
		public final int labelRes;
		public final int value;

		ThemeMode(int iconRes, int labelRes, int value) {
			this.iconRes = iconRes;
			this.labelRes = labelRes;
			this.value = value;
		}
	}
}
