/*
 * Persists the sound switch as a boolean under "sound_key" in PuzzlePrefs whenever its checked
 * state changes.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.CompoundButton;

class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	SoundCheckListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		PuzzlePrefs.putBoolean("sound_key", isChecked);
	}
}
