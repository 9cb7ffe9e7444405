/*
 * Closes the TimePack view through MainActivity.goBack(true) when its close button is clicked.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class TimePackCloseListener implements View.OnClickListener {
	final TimePack pack;

	TimePackCloseListener(final TimePack p) {
		pack = p;
	}

	@Override
	public void onClick(View v) {
		MainActivity.goBack(true);
	}
}
