package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;

/**
 * One puzzle: the endpoints of its pipes, each pipe's color and label, and its path state.
 */
public class Level 
{
	public int[] targetColors;
	public int moves;
	public int completedPipes;

	public int pipeCount;

	public int completeness;
	public int gridSize;
	public int best;

	public String[] labels;

	public PathTracker flowState;
	public Point[][] endpoints;
	public boolean unlocked = false;
	
	public Level(Point[][] endpoints)
	{
		this.endpoints = endpoints;
		this.moves = 0;
		this.completedPipes = 0;

		// pipeCount is the length of the first row and sets how many colors and labels are copied.
		// GameState.colors and GameState.labels need at least that many entries.
		this.pipeCount = endpoints[0].length;

		this.targetColors = new int[this.pipeCount];

		for(int i=0; i<this.pipeCount; i++)
		{
			this.targetColors[i] = GameState.colors[i];
		}

		this.labels = new String[this.pipeCount];

		for(int i=0; i<this.pipeCount; i++)
		{
			this.labels[i] = GameState.labels[i];
		}
		// Built after the arrays because the tracker receives this level.
		this.flowState = new PathTracker(this, this.pipeCount);
	}
}
