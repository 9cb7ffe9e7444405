/*
 * Handles a tap on one cell of a level Table: derives and records the level index, then opens the
 * game screen if that level is unlocked, or shows a toast if it is not.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;
import android.widget.Toast;

class LevelClickListener implements View.OnClickListener {
	final Table table;
	private final int row;
	private final int column;

	LevelClickListener(Table t, int row, int column) {
		this.table = t;
		this.row = row;
		this.column = column;
	}

	@Override
	public void onClick(View view) {
		// Row-major index: with indexOffset 20, 5 columns, row 1 and column 2, the level is 20 +
		// 1*5 + 2 = 27, shown to the user as Level 28.
		GameState.levelIndex = this.table.indexOffset + (row
				* this.table.columns + column);
		GameState.selectedTable = table.index;

		if (PuzzlePrefs.isUnlocked(GameState.packName, GameState.levelIndex)) {
			MainActivity.showScreen(ViewIds.game_screen, true, false);
			MainActivity.playSound(AnimIds.level_enter);
		} else
			Toast.makeText(
					table.getContext(),
					"Level " + (GameState.levelIndex + 1) + " is locked",
					Toast.LENGTH_SHORT).show();
	}
}
