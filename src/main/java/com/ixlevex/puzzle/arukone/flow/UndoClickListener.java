package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class UndoClickListener implements View.OnClickListener
{
	final BaseLevelView levelView;

	UndoClickListener(BaseLevelView levelView)
	{
		this.levelView = levelView;
	}
	/**
	 * Saves the level's progress, then restarts the current level.
	 */
	public void onClick(View v)
	{
		levelView.saveProgress();
		levelView.table.restartLevel();
	}
}
