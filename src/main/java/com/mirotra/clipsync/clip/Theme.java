package com.mirotra.clipsync.clip;

import com.mirotra.clipsync.R;

public interface Theme {
	enum ThemeMode {
		AUTO(R.drawable.ic_theme_auto, R.string.theme_auto, 0),
		NIGHT(R.drawable.ic_theme_dark, R.string.theme_dark, 2),
		DAY(R.drawable.ic_theme_light, R.string.theme_light, 1)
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
