/*
 * Gives a TButton touch feedback: a random palette colour while pressed, and its normalColor again
 * on release or an outside touch.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
	final TButton button;

	ButtonTouchListener(TButton b) {
		button = b;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setTextColor(GameState.randomColor());
			break;
		case MotionEvent.ACTION_UP:
			button.setTextColor(button.normalColor);
			break;
		case MotionEvent.ACTION_OUTSIDE:
			button.setTextColor(button.normalColor);
			break;
		}

		// Returning the button's own onTouchEvent result keeps its usual click handling.
		return button.onTouchEvent(event);
	}
}
