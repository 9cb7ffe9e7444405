/*
 * Moves the game table shared through LevelCompleteDialog to the next level, calls
 * MainActivity.goBack(false) and plays the level-enter sound.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class NextLevelClickListener implements View.OnClickListener
{
	final LevelCompleteDialog dialog;

	NextLevelClickListener(LevelCompleteDialog dialog)
	{
		this.dialog = dialog;
	}
	public void onClick(View v)
	{
		LevelCompleteDialog.gameTable.nextLevel();
		MainActivity.goBack(false);
		MainActivity.playSound(AnimIds.level_enter);
	}
}
