package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

//Represents a single bouncing line
class BouncingLineView extends View implements Animated {
	private int lineLength = 300;
	private Point direction = new Point();
	private Point position = new Point();
	private Point speed = new Point(2, 2);
	private Point endPoint = new Point();
	private Point startPoint = new Point();
	private int offset = 0;
	private int margin = 10;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BouncingLineView(Context context, Point direction, int offset) {
		super(context);
		// The given Point is kept, not copied, and move() flips its sign in place.
		this.direction = direction;
		this.offset = offset;
		reset();
	}

	private void reset() {
		// margin is a random distance from 50 to 50 plus half the screen width. lineLength ranges
		// from half to three quarters of the width, e.g. 400 to 600 on an 800-pixel screen.
		margin = (int) (50.0 + Math.random() * GameState.screenWidth / 2.0);
		lineLength = (int) (GameState.screenWidth / 2 + Math.random()
				* (GameState.screenWidth / 4));
		paint.setColor(GameState.randomColor());
		paint.setStrokeWidth(50);

		// A zero x direction means vertical travel at the fixed x offset. The line starts beyond
		// the edge it moves from by margin.
		if (direction.x == 0) {
			position.x = offset;
			if (direction.y > 0)
				position.y = -lineLength / 2 - margin;
			else
				position.y = GameState.screenHeight + lineLength / 2 + margin;
		} else {
			position.y = offset;
			if (direction.x > 0)
				position.x = -lineLength / 2 - margin;
			else
				position.x = GameState.screenWidth + lineLength / 2 + margin;
		}
	}

	/**
	 * The end lies half a length ahead of position in the travel direction; computeStart puts the
	 * start half a length behind.
	 */
	private void computeEnd() {
		if (direction.x == 0) {
			endPoint.x = position.x;
			endPoint.y = position.y + direction.y * (lineLength / 2);
		} else {
			endPoint.y = position.y;
			endPoint.x = position.x + direction.x * (lineLength / 2);
		}
	}

	private void computeStart() {
		if (direction.x == 0) {
			startPoint.x = position.x;
			startPoint.y = position.y - direction.y * (lineLength / 2);
		} else {
			startPoint.y = position.y;
			startPoint.x = position.x - direction.x * (lineLength / 2);
		}
	}

	private void move() {
		position.x += direction.x * speed.x;
		position.y += direction.y * speed.y;

		computeStart();

		// Once the trailing start passes the far edge by margin, the line is off-screen. It
		// reverses, and reset places it back beyond the edge it just left.
		if (direction.x == 0) {
			if (direction.y > 0) {
				if (startPoint.y > GameState.screenHeight + margin) {
					direction.y *= -1;
					reset();
				}
			} else {
				if (startPoint.y < -margin) {
					direction.y *= -1;
					reset();
				}
			}
		} else {
			if (direction.x > 0) {
				if (startPoint.x > GameState.screenWidth + margin) {
					direction.x *= -1;
					reset();
				}
			} else {
				if (startPoint.x < -margin) {
					direction.x *= -1;
					reset();
				}
			}
		}
	}

	@Override
	public void step() {
		move();
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		computeEnd();
		computeStart();
		canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
				paint);
		// Circles with radius half the 50-pixel stroke give both ends round caps.
		canvas.drawCircle(startPoint.x, startPoint.y, paint.getStrokeWidth() / 2, paint);
		canvas.drawCircle(endPoint.x, endPoint.y, paint.getStrokeWidth() / 2, paint);
	}
}
