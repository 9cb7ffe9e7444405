/*
 * Draws a translucent touch cursor at a point, either a filled circle or a crosshair, depending on
 * the saved cursor style.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

class CursorView extends View {
	private int cursorStyle = 0;
	private int radius;
	private Point position = new Point(0, 0);
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CursorView(Context context) {
		super(context);
	}

	public void setColor(int col) {
		paint.setColor(col);
		// Alpha is set after the colour because setColor also replaces the alpha.
		paint.setAlpha(150);
		// The style is reread only here, so a changed preference takes effect at the next setColor
		// call, not on redraw.
		cursorStyle = PuzzlePrefs.getInt("cursor_key");
	}

	public void setPosition(Point pos) {
		// The caller's Point object is kept, so later changes to it move the cursor at the next
		// draw.
		position = pos;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (cursorStyle == 0) {
			radius = 70;
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(position.x, position.y, radius, paint);
		} else if (cursorStyle == 1) {
			radius = 90;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(8);

			// Each crosshair bar spans radius on both sides, 180 pixels in all; a style other than
			// 0 or 1 draws nothing.
			canvas.drawLine(position.x - radius, position.y, position.x
					+ radius, position.y, paint);
			canvas.drawLine(position.x, position.y - radius, position.x,
					position.y + radius, paint);
		}
	}
}
