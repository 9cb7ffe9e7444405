/*
 * Persists the labels switch as a boolean under "labels_key" in PuzzlePrefs whenever its checked
 * state changes.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.CompoundButton;

class LabelsCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	LabelsCheckListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		PuzzlePrefs.putBoolean("labels_key", isChecked);
	}
}
