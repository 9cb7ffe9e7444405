package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class TimePackLevelListener implements View.OnClickListener {
	final TimePack pack;
	private final int levelIndex;

	TimePackLevelListener(final TimePack p, int i) {
		pack = p;
		levelIndex = i;
	}

	@Override
	public void onClick(View v) {
		// Stored so a restart can begin the same pack again from level 0.
		GameState.selectedPack = levelIndex;
		GameState.levelIndex = 0;
		GameScreen2.begin(levelIndex);
		MainActivity.showScreen(ViewIds.game_screen2, true, false);
		MainActivity.playSound(AnimIds.level_enter);
	}
}
