/*
 * Thread that shows one Toast once a second, up to repeatCount times, until
 * CommonUtils.toastShowing turns false.
 */
package com.ixlevex.support;

import android.util.Log;
import android.widget.Toast;

class LongToastThread extends Thread {
	private final int repeatCount;
	private final Toast toast;
	LongToastThread(int repeatCount, Toast toast) {
		this.repeatCount = repeatCount;
		this.toast = toast;
	}

	@Override
	public void run() {
		CommonUtils.toastShowing = true;
		int i = 0;
		try {
			while (CommonUtils.toastShowing && i < repeatCount) {
				toast.show();
				i++;
				sleep(1000);
			} ;
		} catch (Exception ex) {
			// Any exception, such as an interrupted sleep, is logged and ends the repeats.
			Log.e("LongToast", "", ex);
		}
	}
}
