/*
 * Restarts a timed run: sets level 0, reshuffles the timed levels for the current grid size,
 * begins again with the stored time limit, refreshes the dialog's table and goes back.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

import java.util.Collections;

class RestartConfirmListener implements View.OnClickListener {
	final RestartGameDialog dialog;

	RestartConfirmListener(final RestartGameDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		GameState.levelIndex = 0;
		// Index gridSize - 5 picks the list for that size; size 7 uses timePackLevels[2].
		Collections.shuffle(GameState.timePackLevels[GameState.gridSize - 5]);
		GameScreen2.begin(GameState.timeLimit);
		RestartGameDialog.currentTable.refresh();
		MainActivity.goBack(false);
		MainActivity.playSound(AnimIds.level_enter);
	}
}
