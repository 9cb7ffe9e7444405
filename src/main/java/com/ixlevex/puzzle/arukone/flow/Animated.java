package com.ixlevex.puzzle.arukone.flow;

//Implemented by views that the dynamic background steps
interface Animated {
	/**
	 * Advances the view by one frame; the background calls this repeatedly.
	 */
	public void step();
}
