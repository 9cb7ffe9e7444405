/*
 * Stores the cursor radio choice as a style number under "cursor_key": radio0 stores 0, radio1
 * stores 1, any other id stores nothing.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.RadioGroup;

class CursorRadioListener implements RadioGroup.OnCheckedChangeListener {
	final Settings settings;

	CursorRadioListener(Settings s) {
		settings = s;
	}

	@Override
	public void onCheckedChanged(RadioGroup grp, int id) {
		if (id == ViewIds.radio0)
			PuzzlePrefs.putInt("cursor_key", 0);
		else if (id == ViewIds.radio1)
			PuzzlePrefs.putInt("cursor_key", 1);
	}
}
