/*
 * Closes the restart dialog by calling MainActivity.goBack twice, first with true, then with
 * false.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class RestartCancelListener implements View.OnClickListener {
	final RestartGameDialog dialog;

	RestartCancelListener(RestartGameDialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		MainActivity.goBack(true);
		MainActivity.goBack(false);
	}
}
