/*
 * Puzzle background: a frame layout that fills itself with seven BouncingLineView strips placed at
 * fixed fractions of the screen size, and schedules a BackgroundTicker that is given this view.
 * Four strips get horizontal direction points (±1, 0) and are placed by screen height. Three get
 * vertical ones (0, ±1) and are placed by screen width. Both constructors run init, which adds the
 * strips before posting the ticker 100 ms later. animateStrips calls step() on each strip in list
 * order.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DynamicBackground extends FrameLayout implements FlagListener {
	ArrayList<BouncingLineView> strips = new ArrayList<BouncingLineView>();

	public DynamicBackground(Context context) {
		super(context);
		init();
	}

	public DynamicBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addStrips();
		startTicker();
	}

	private void addStrips() {
		// Example: with screenHeight 1200 the four horizontal strips get offsets 200, 400, 600 and
		// 923, since 1200 / 1.3 is cut to 923 by the int cast.
		strips.add(new BouncingLineView(getContext(), new Point(1, 0), GameState.screenHeight / 6));
		strips.add(new BouncingLineView(getContext(), new Point(-1, 0), GameState.screenHeight / 3));
		strips.add(new BouncingLineView(getContext(), new Point(1, 0), GameState.screenHeight / 2));
		strips.add(new BouncingLineView(getContext(), new Point(-1, 0), (int) (GameState.screenHeight / 1.3f)));
		strips.add(new BouncingLineView(getContext(), new Point(0, 1), GameState.screenWidth / 6));
		strips.add(new BouncingLineView(getContext(), new Point(0, -1), GameState.screenWidth / 2));
		strips.add(new BouncingLineView(getContext(), new Point(0, -1), (int) (GameState.screenWidth / 1.3f)));

		for (int i = 0; i < strips.size(); i++) {
			// Each strip is a child view, and animateStrips() steps it as Animated.
			addView(strips.get(i));
		}
	}

	// //////animation stuff///////////////
	final void animateStrips() {
		for (int i = 0; i < strips.size(); i++) {
			strips.get(i).step();
		}
	}

	@Override
	public void onValueChanged(boolean newValue) {

	}

	Handler handler;
	Runnable ticker;

	private void startTicker() {
		ticker = new BackgroundTicker(this);
		handler = new Handler();
		handler.postDelayed(ticker, 100);
	}



}
