/*
 * Tracks each path as a stack of grid points and writes the derived counts into the shared Level.
 * addPoint grows a stack, pop and reset shrink it, and countCompleted and updateProgress recompute
 * level.completedPipes and level.completeness from the current stacks.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Keeps one point stack per path. The endpoints of path i are level.endpoints[0][i] and
 * level.endpoints[1][i].
 */
class PathTracker {
	public ArrayList<Point>[] pointStacks;
	public Level level;
	public int size;

	public PathTracker(Level level, int size) {
		this.level = level;
		this.size = size;
		pointStacks = new ArrayList[size];

		for (int i = 0; i < size; i++)
			pointStacks[i] = new ArrayList();
	}

	/**
	 * Top of stack i; an empty stack throws IndexOutOfBoundsException.
	 */
	public Point peek(int i) {
		return pointStacks[i].get(pointStacks[i].size() - 1);
	}

	public void countCompleted() {
		level.completedPipes = 0;

		for (int i = 0; i < size; i++) {
			if (isPathComplete(i)) {
				level.completedPipes++;
			}
		}
	}

	/**
	 * With replace set, an endpoint clears the stack and restarts the path there. An endpoint that
	 * differs from the path's first point is pushed, which closes the path. Any other point is
	 * pushed only if it differs from the top, so repeats are ignored.
	 */
	public void addPoint(int i, Point coords, boolean replace) {
		boolean isEndPoint = isEndpoint(i, coords);

		if (replace && isEndPoint) {
			pointStacks[i].clear();
			pointStacks[i].add(coords);
		} else if (isEndPoint && pointStacks[i].size() > 0
				&& !pointStacks[i].get(0).equals(coords)) {
			pointStacks[i].add(coords);
		} else if (!pointStacks[i].get(pointStacks[i].size() - 1)
				.equals(coords)) {
			pointStacks[i].add(coords);
		}
	}

	public boolean isEndpoint(int i, Point coords) {
		boolean result = false;

		for (int j = 0; j < 2; j++) {
			if (coords.equals(level.endpoints[j][i])) {
				result = true;
				break;
			}
		}

		return result;
	}

	public void updateProgress() {
		int totalPoints = 0;

		for (int i = 0; i < size; i++) {
			totalPoints += pointStacks[i].size();
		}

		// Percentage of grid cells covered, by integer division: 12 points on a 5x5 grid give
		// 12*100/25 = 48.
		level.completeness = totalPoints * 100
				/ (GameState.gridSize * GameState.gridSize);
	}

	public void pop(int i) {
		pointStacks[i].remove(pointStacks[i].size() - 1);
	}

	public void reset() {
		for (int i = 0; i < size; i++) {
			pointStacks[i].clear();
		}

		level.moves = 0;
		level.completedPipes = 0;
	}

	public boolean isPathComplete(int i) {
		// A path counts only when it has at least two points and ends on one of its endpoints, so
		// a lone endpoint touch is not complete.
		return pointStacks[i].size() >= 2 && isEndpoint(i, peek(i));
	}
}
