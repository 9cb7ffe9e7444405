/*
 * Persists the auto-path switch as a boolean under "autopath_key" in PuzzlePrefs whenever its
 * checked state changes.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.CompoundButton;

class AutoPathCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	AutoPathCheckListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		PuzzlePrefs.putBoolean("autopath_key", isChecked);
	}
}
