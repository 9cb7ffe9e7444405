package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class TimePackLevelListener implements View.OnClickListener {
	final TimePack pack;
	private final int seconds;

	TimePackLevelListener(final TimePack p, int seconds) {
		pack = p;
		this.seconds = seconds;
	}

	@Override
	public void onClick(View v) {
		// Stored so a restart can begin the same time limit again from level 0.
		GameState.timeLimit = seconds;
		GameState.levelIndex = 0;
		GameScreen2.begin(seconds);
		MainActivity.showScreen(ViewIds.game_screen2, true, false);
		MainActivity.playSound(AnimIds.level_enter);
	}
}
