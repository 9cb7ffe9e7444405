/*
 * Returns true for every touch, so the view it is attached to consumes all touches itself.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.MotionEvent;
import android.view.View;

//disable click.
class DialogTouchConsumer implements View.OnTouchListener {
	final RestartGameDialog dialog;

	DialogTouchConsumer(RestartGameDialog d) {
		this.dialog = d;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
