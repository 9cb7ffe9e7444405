/*
 * Persists the dynamic-background switch under "dbkgrnd_key" and at once shows or hides the
 * children of the first MainActivity screen to match it.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;
import android.widget.CompoundButton;

class BackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	BackgroundCheckListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		PuzzlePrefs.putBoolean("dbkgrnd_key", isChecked);

		// INVISIBLE rather than GONE is used, so hidden children keep their layout space.
		if (isChecked) {
			MainActivity.setChildVisibility(MainActivity.getScreenAt(0),
					View.VISIBLE);
		} else {
			MainActivity.setChildVisibility(MainActivity.getScreenAt(0),
					View.INVISIBLE);
		}
	}
}
