/*
 * Consumes every touch by returning true, so touches on the settings view stop there.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.MotionEvent;
import android.view.View;

class SettingsTouchConsumer implements View.OnTouchListener {
	final Settings settings;

	SettingsTouchConsumer(Settings s) {
		settings = s;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
