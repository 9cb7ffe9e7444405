package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;

/**
 * One puzzle: its grid, the per-color target colors and names, and its path state.
 */
public class Level 
{
	public int[] targetColors;
	public int completedCount;
	public int removedCount;

	public int size;

	public int spareLimit;
	public int spareCount;
	public int spareMax;

	public String[] levelNames;

	public PathTracker flowState;
	public Point[][] grid;
	public boolean finished = false;
	
	public Level(Point[][] grid)
	{
		this.grid = grid;
		this.completedCount = 0;
		this.removedCount = 0;

		// size is the length of the first row and sets how many colors and labels are copied.
		// GameState.colors and GameState.labels need at least that many entries.
		this.size = grid[0].length;

		this.targetColors = new int[this.size];

		for(int i=0; i<this.size; i++)
		{
			this.targetColors[i] = GameState.colors[i];
		}

		this.levelNames = new String[this.size];

		for(int i=0; i<this.size; i++)
		{
			this.levelNames[i] = GameState.labels[i];
		}
		// Built after the arrays because the tracker receives this level.
		this.flowState = new PathTracker(this, this.size);
	}
}
