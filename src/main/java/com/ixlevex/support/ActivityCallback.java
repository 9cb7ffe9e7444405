/*
 * Hook handed a created Activity; GameApp uses its first call for one-time setup.
 */
package com.ixlevex.support;

import android.app.Activity;

public interface ActivityCallback {
	void onActivityCreated(Activity activity);
}
