package com.mirotra.clipsync.ui.base;

import androidx.appcompat.app.e;

import com.mirotra.base.activity.InterceptingActivity;

public abstract class BaseActivity extends InterceptingActivity {
	static {
		e.k();
	}
}
