/*
 * Sets GameState.gridSize from the chosen radio button, 5 to 9, then notifies the TimePack with
 * onValueChanged(false). An unknown id leaves the size unchanged but still notifies.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.RadioGroup;

class SizeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final TimePack pack;

	SizeChangeListener(TimePack p) {
		pack = p;
	}

	@Override
	public void onCheckedChanged(RadioGroup grp, int id) {
		if (id == ViewIds.size5)
			GameState.gridSize = 5;
		else if (id == ViewIds.size6)
			GameState.gridSize = 6;
		else if (id == ViewIds.size7)
			GameState.gridSize = 7;
		else if (id == ViewIds.size8)
			GameState.gridSize = 8;
		else if (id == ViewIds.size9)
			GameState.gridSize = 9;
		pack.onValueChanged(false);
	}
}
