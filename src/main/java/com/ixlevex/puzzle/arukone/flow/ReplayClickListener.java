/*
 * Restarts the shared game table's level, loads its solution, then calls
 * MainActivity.goBack(true).
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class ReplayClickListener implements View.OnClickListener
{
	final LevelCompleteDialog dialog;

	ReplayClickListener(LevelCompleteDialog dialog)
	{
		this.dialog = dialog;
	}
	public void onClick(View v)
	{
		LevelCompleteDialog.gameTable.restartLevel();
		LevelCompleteDialog.gameTable.loadSolution();
		MainActivity.goBack(true);
	}
}
