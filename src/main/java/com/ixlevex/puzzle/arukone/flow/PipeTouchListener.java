/*
 * Turns grid touches into pipe paths. Pressing an endpoint or dimmed cell selects that pipe and
 * cuts it back to the pressed cell, and drags extend it through the table's auto-path search.
 * Releasing highlights the pipe. start tracks the last cell reached, and dragging blocks further
 * moves once the pipe completes.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

class PipeTouchListener implements View.OnTouchListener
{
	final GameTable table;

	Point start;
	Point end;
	boolean dragging;

	PipeTouchListener(GameTable table)
	{
		this.table = table;

		this.start = new Point();
		this.end = new Point();
		this.dragging = false;
	}
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:

				dragging = false;
				// The row comes from the Y coordinate and the column from X, in whole cells.
				start.x = (int)(event.getY()/table.cellSize);
				start.y = (int)(event.getX()/table.cellSize);

				if(!table.grid[start.x][start.y].isEndpoint() && !table.grid[start.x][start.y].isDimmed())
				{
					table.overlay.setVisibility(View.INVISIBLE);
					// Returning false on the down event declines the gesture, so the later moves
					// and the release are not delivered here.
					return false;
				}
				else if(table.grid[start.x][start.y].getColorIndex() != table.selectedPipe)
				{
					// Picking a pipe other than the last selected one counts as a move.
					table.level.moves++;
				}

				table.selectedPipe = table.grid[start.x][start.y].getColorIndex();

				// Clears every cell of the pipe's stored path, then trims the path back to the
				// pressed cell and pushes that cell as the new start.
				for(int i=0; i<table.level.flowState.pointStacks[table.selectedPipe].size(); i++)
				{
					Point point = table.level.flowState.pointStacks[table.selectedPipe].get(i);
					table.grid[point.x][point.y].setDimmed(false);
					table.grid[point.x][point.y].selectColor(-1);
				}
				table.unwindPath(table.selectedPipe, start);
				table.level.flowState.addPoint(table.selectedPipe, new Point(start), true);
				table.pipeViews[table.selectedPipe].invalidate();

				table.overlay.setColor(table.grid[start.x][start.y].getFillColor());
				table.overlay.setPosition(new Point((int)event.getX(), (int)event.getY()));
				table.overlay.setVisibility(View.VISIBLE);

			break;
			case MotionEvent.ACTION_MOVE:
			{
				end.x = (int)(event.getY()/table.cellSize);
				end.y = (int)(event.getX()/table.cellSize);

				// Moves outside the grid, or after the pipe has been completed in this gesture,
				// are ignored.
				if(end.x >= 0 && end.x < GameState.gridSize && end.y >= 0 && end.y < GameState.gridSize && !dragging)
				{
					table.overlay.setPosition(new Point((int)event.getX(), (int)event.getY()));
					if(!end.equals(start) && (!table.grid[end.x][end.y].isEndpoint() || table.grid[end.x][end.y].getColorIndex() == table.selectedPipe) && (!table.grid[end.x][end.y].isDimmed() || table.grid[end.x][end.y].getColorIndex() == table.selectedPipe))
					{
						// Dragging back onto the pipe's own path shortens it to that cell and
						// continues from the new top.
						if (table.containsPoint(table.level.flowState.pointStacks[table.selectedPipe], end))
						{
							table.unwindPath(table.selectedPipe, end);
							start = new Point(table.level.flowState.peek(table.selectedPipe));
						}

						ArrayList<Point> path = table.autoPath.findPath(start, end, table.grid, table.selectedPipe);

						if(path.size() <= 1)
						{
							table.pipeViews[table.selectedPipe].invalidate();
							break;
						}

						// Adds entries from the second-last down to the first, skipping the final
						// one, and stops at the point that completes the pipe.
						for (int i = path.size() - 2; i >= 0; i--)
						{
							Point pathPoint = path.get(i);
							table.level.flowState.addPoint(table.selectedPipe, pathPoint, false);

							if (table.level.flowState.isPathComplete(table.selectedPipe))
							{
								dragging = true;
								table.highlightPipe(table.selectedPipe);
								MainActivity.playSound(AnimIds.pipe_completed);
								break;
							}
						}
						table.pipeViews[table.selectedPipe].invalidate();

						start = new Point(end);
					}
				}
			}
			break;
            case MotionEvent.ACTION_UP:

                table.highlightPipe(table.selectedPipe);
                break;
		}

		return true;
	}
}
