/*
 * Runnable that advances the background strips once per run and reposts itself on the background's
 * handler every 50 ms until GameState.backgroundStopped is set.
 */
package com.ixlevex.puzzle.arukone.flow;

// Runnable to move the lines
class BackgroundTicker implements Runnable {
	final DynamicBackground background;

	BackgroundTicker(DynamicBackground b) {
		this.background = b;
	}

	@Override
	public void run() {
		background.animateStrips();
		// The flag is checked after the step, so one last frame still animates after it is set.
		if (!GameState.backgroundStopped)
			background.handler.postDelayed(this, 50);
		else
			background.handler.removeCallbacks(background.ticker);
	}
}
