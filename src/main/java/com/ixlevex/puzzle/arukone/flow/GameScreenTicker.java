package com.ixlevex.puzzle.arukone.flow;

class GameScreenTicker implements Runnable
{
	final GameScreen screen;
	
	GameScreenTicker(GameScreen screen)
	{
		this.screen = screen;
	}
	/**
	 * Reruns every 200 ms and refreshes the labels while the table's gameType equals
	 * GameState.gameType. It stops rescheduling once backgroundStopped is set.
	 */
	public void run()
	{
		if(this.screen.table.gameType == GameState.gameType)
			this.screen.refreshLabels();

		if(!GameState.backgroundStopped)
		{
			this.screen.handler.postDelayed(this, 200);
		}
		else
		{
			this.screen.handler.removeCallbacks(this.screen.ticker);
		}
	}
}
