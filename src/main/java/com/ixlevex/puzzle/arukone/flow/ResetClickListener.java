/*
 * A click loads the solution into the game screen's table through loadSolution.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

/** Event handler for game screen **/

class ResetClickListener implements View.OnClickListener
{
	final GameScreen screen;

	ResetClickListener(GameScreen screen)
	{
		this.screen = screen;
	}
	public void onClick(View v)
	{
		this.screen.table.loadSolution();
	}
}
