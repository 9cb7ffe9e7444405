/*
 * Persistent launch counter kept in PrefsStore under counterKey.
 */
package com.ixlevex.support;

import android.content.Context;

public class LaunchCounter {
	protected String counterKey = "KEY_START_COUNTER_CURR_VALUE";
	public int incrementLaunchCounter(Context ctx) {
		// An absent key reads as 0, so the first call stores and returns 1.
		int startCount = PrefsStore.getInt(ctx, counterKey) + 1;
		PrefsStore.putInt(ctx, counterKey, startCount);
		return startCount;
	}
}
