/*
 * Finds a route for one color on the square grid in one of two modes chosen at construction.
 * Without fullSearch, it accepts end only when end touches start orthogonally. With fullSearch, a
 * breadth-first search runs from start and skips dimmed cells, endpoints of other colors and cells
 * already on this color's point stack. The route is then traced back from end through parent
 * links. The returned list is reused and cleared on the next call.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

class PathFinder {
	private GameTable table;
	private boolean fullSearch;
	
	private Queue<Point> queue;
	private ArrayList<Point> path;

	private Point parents[][];
	private int distances[][];

	// Down, up, right, left
	private int dx[] = {0, 0, 1, -1};
	private int dy[] = {1, -1, 0, 0};
	
	public PathFinder(GameTable gt, boolean fullSearch) {
		queue = new LinkedList<Point>();
		path = new ArrayList<Point>();

		// Sized from GameState.gridSize at construction, so a finder must be rebuilt when the grid
		// size changes.
		parents = new Point[GameState.gridSize][GameState.gridSize];
		distances = new int[GameState.gridSize][GameState.gridSize];
		
		table = gt;
		this.fullSearch = fullSearch;
	}
	
	public ArrayList<Point> findPath(Point start, Point end, CellView cells[][], int colorId) {
		path.clear();
		if(!fullSearch){
			boolean done = false;
			for(int i = 0; i < 4; i++){
				if(end.equals( start.x+dx[i], start.y+dy[i])){
					done = true;
					break;
				}
			}
			if(done){
				// End comes first and start last, the same order as the full search's trace-back.
				path.add(new Point(end));
				path.add(new Point(start));
			}
			return path;
		}
		
		for (int x = 0; x < GameState.gridSize; x++) {
			for (int y = 0; y < GameState.gridSize; y++)
				parents[x][y] = null;

		}

		for (int x = 0; x < GameState.gridSize; x++) {
			for (int y = 0; y < GameState.gridSize; y++)
				distances[x][y] = 0x40000000;

		}

		queue.clear();
		queue.add(new Point(start));
		distances[start.x][start.y] = 0;
		boolean isPathFound = false;
		do {
			if (queue.isEmpty() || isPathFound)
				break;
			Point currentPoint = queue.poll();
			for (int dir = 0; dir < 4; dir++) {
				Point newPoint = new Point(currentPoint.x + dx[dir], currentPoint.y + dy[dir]);
				// Besides bounds, dimmed cells and foreign endpoints, a cell already reached in as
				// few steps is skipped, so each cell is queued at most once.
				if (newPoint.x < 0 || newPoint.x >= GameState.gridSize || newPoint.y < 0 || newPoint.y >= GameState.gridSize || cells[newPoint.x][newPoint.y].isDimmed() || cells[newPoint.x][newPoint.y].isEndpoint() && cells[newPoint.x][newPoint.y].getColorIndex() != colorId || distances[newPoint.x][newPoint.y] <= distances[currentPoint.x][currentPoint.y] + 1)
					continue;
				boolean inPath = false;
				for (int it = 0; it < table.level.flowState.pointStacks[colorId].size(); it++) {
					if (!newPoint.equals(table.level.flowState.pointStacks[colorId].get(it)))
						continue;
					inPath = true;
					break;
				}

				if (!inPath) {
					queue.add(newPoint);
					distances[newPoint.x][newPoint.y] = distances[currentPoint.x][currentPoint.y] + 1;
					parents[newPoint.x][newPoint.y] = currentPoint;
					if (newPoint.equals(end)) {
						isPathFound = true;
						break;
					}
				}
			}

		} while (true);
		// Walks parents from end back to start, whose parent is null; if end was never reached,
		// the list holds end alone.
		Point p = new Point(end);
		while (p != null){ 
			path.add(p);
			p = parents[p.x][p.y];
		}
		
		return path;
	}
}
