/*
 * Touch listener that returns true for every event, consuming each touch so it goes no further.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchBlocker implements View.OnTouchListener
{
	final LevelCompleteDialog dialog;

	DialogTouchBlocker(LevelCompleteDialog dialog)
	{
		this.dialog = dialog;
	}
	public boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}
