package com.ixlevex.support.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ixlevex.support.ResultCallback;

/**
 * Stand-in for the ad service, which can't be had here: it shows no ad. The exit prompt has no
 * prompt to show, so it hands the activity to the primary and then to the fallback callback, and
 * the exit flow goes on.
 */
public class AdManager {
	public static String timestampKey = "KEY_AD_TIMESTAMP";

	public AdManager() {
	}

	public AdManager(int placement) {
	}

	public void showAd(Activity activity) {
	}

	public void show(Activity activity, FrameLayout holder, ResultCallback onShown) {
	}

	public void hide() {
	}

	public void showExitPrompt(Activity activity, ResultCallback primary, ResultCallback fallback) {
		primary.onResult(activity);
		fallback.onResult(activity);
	}
}
