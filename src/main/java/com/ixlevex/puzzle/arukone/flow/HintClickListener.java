package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class HintClickListener implements View.OnClickListener
{
	final BaseLevelView levelView;

	HintClickListener(BaseLevelView levelView)
	{
		this.levelView = levelView;
	}
	/**
	 * Saves the level's progress before the table moves to the previous level.
	 */
	public void onClick(View v)
	{
		levelView.saveProgress();
		levelView.table.previousLevel();
	}
}
