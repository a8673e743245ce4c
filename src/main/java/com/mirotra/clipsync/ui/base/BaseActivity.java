/*
 * Base for the app's activities; its static block turns on AppCompat vector loading from resources
 * once, when the class first loads.
 */
package com.mirotra.clipsync.ui.base;

import androidx.appcompat.app.AppCompatDelegate;

import com.mirotra.base.activity.InterceptingActivity;

public abstract class BaseActivity extends InterceptingActivity {
	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
}
