package com.ixlevex.support.license;

import android.app.Activity;

import com.ixlevex.support.ResultCallback;

/**
 * Stand-in for the licence server, which can't be had here. It opens no connection and always
 * refuses: a callback, when one is given, gets Boolean.FALSE.
 */
public class LicenseManager {
	public LicenseManager(String host, String salt, String key, int retries, String email, String uniqueId) {
	}

	public void start(Activity activity, ResultCallback callback) {
		if (callback != null) {
			callback.onResult(Boolean.FALSE);
		}
	}

	public void stop(Activity activity) {
	}
}
