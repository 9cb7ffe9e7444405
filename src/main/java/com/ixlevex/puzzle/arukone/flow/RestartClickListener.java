package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class RestartClickListener implements View.OnClickListener
{
	final BaseLevelView levelView;

	RestartClickListener(BaseLevelView levelView)
	{
		this.levelView = levelView;
	}
	/**
	 * Saves the level's progress before the table moves to the next level.
	 */
	public void onClick(View v)
	{
		levelView.saveProgress();
		levelView.table.nextLevel();
	}
}
