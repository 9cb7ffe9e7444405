/*
 * Draws one flow's path as a single rounded stroke over the grid, in the colour the level assigns
 * to that flow index. Each redraw rebuilds the path from the live point stack in the shared model,
 * so the view shows whatever that stack holds at draw time.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

class CellPathView extends View {
    /**
     * Shared by every instance and read both in the constructor, for stroke width, and on each
     * draw, so it must be set before views are built: with 100 the stroke is 25 wide.
     */
    public static int cellSize = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private int index;
    private Level model;

    public CellPathView(Context context, int index, Level model) {
        super(context);
        this.index = index;
        this.model = model;
        this.paint.setStrokeWidth(cellSize / 4);
        this.paint.setColor(model.targetColors[index]);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared first so segments from the previous draw do not pile up on top of the new ones.
        this.path.reset();
        for (int i = 0; i < this.model.flowState.pointStacks[this.index].size(); i++) {
            Point p = this.model.flowState.pointStacks[this.index].get(i);
            if (i == 0) {
                // Point.x is the row and Point.y the column: with cellSize 100, point (2,3) maps
                // to canvas (350, 250), the centre of that cell.
                this.path.moveTo((p.y * cellSize) + (cellSize / 2), (p.x * cellSize) + (cellSize / 2));
            } else {
                this.path.lineTo((p.y * cellSize) + (cellSize / 2), (p.x * cellSize) + (cellSize / 2));
            }
        }
        canvas.drawPath(this.path, this.paint);
    }
}
