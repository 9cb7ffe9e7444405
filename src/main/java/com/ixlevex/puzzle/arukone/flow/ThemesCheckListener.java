/*
 * Persists the themes switch under "themes_key" in PuzzlePrefs, then calls
 * MainActivity.toggleMusic on every change.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.CompoundButton;

class ThemesCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Settings settings;

	ThemesCheckListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		PuzzlePrefs.putBoolean("themes_key", isChecked);
		MainActivity.toggleMusic();
	}
}
