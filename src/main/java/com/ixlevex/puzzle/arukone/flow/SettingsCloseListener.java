/*
 * Closes the settings screen through MainActivity.goBack(true) when the close button is clicked.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
	final Settings settings;

	SettingsCloseListener(Settings s) {
		settings = s;
	}

	@Override
	public void onClick(View v) {
		MainActivity.goBack(true);
	}
}
