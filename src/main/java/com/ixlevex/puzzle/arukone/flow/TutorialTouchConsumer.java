/*
 * Consumes every touch by returning true, so touches on the tutorial view stop there.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.MotionEvent;
import android.view.View;

class TutorialTouchConsumer implements View.OnTouchListener {
	final Tutorial tutorial;

	TutorialTouchConsumer(final Tutorial t) {
		tutorial = t;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
