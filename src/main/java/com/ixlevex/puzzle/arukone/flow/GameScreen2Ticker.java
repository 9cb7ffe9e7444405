package com.ixlevex.puzzle.arukone.flow;

class GameScreen2Ticker implements Runnable
{
	final GameScreen2 screen;
	
	GameScreen2Ticker(GameScreen2 screen)
	{
		this.screen = screen;
	}
	/**
	 * Each 100 ms tick takes 0.1 off timeLeft. If the timed screen is in neither of the top two
	 * stack slots, the timer resets. At zero the solved count is saved, the timer resets and the
	 * restart dialog opens.
	 */
	public void run()
	{
		if(this.screen.table.gameType == GameState.gameType)
			this.screen.refreshLabels();

		if(GameScreen2.timing)
		{
			int screenId = MainActivity.peekScreen(0);
			if(screenId != ViewIds.game_screen2)
			{
				screenId = MainActivity.peekScreen(1);
				if(screenId != ViewIds.game_screen2)
					GameScreen2.reset();
			}
			else
			{
				GameScreen2.timeLeft -= .1f;

				// Shown as minutes : seconds with no zero padding; for example, 125.3 shows "2 :
				// 5".
				this.screen.cronometerView.setText((int)GameScreen2.timeLeft/60 + " : " + (int)GameScreen2.timeLeft%60);
				if(GameScreen2.timeLeft <= 0)
				{
					PuzzlePrefs.saveSolvedCount(GameState.gridSize, GameState.timeLimit, GameScreen2.solvedCount);
					GameScreen2.reset();
					MainActivity.showScreen(ViewIds.restart_game_dialog, false, false);
				}
			}
		}
		if(!GameState.backgroundStopped)
		{
			this.screen.handler.postDelayed(this, 100);
		}
		else
		{
			this.screen.handler.removeCallbacks(this.screen.ticker);
		}
	}
}
