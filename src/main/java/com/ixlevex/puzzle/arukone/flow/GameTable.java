/*
 * Board view: it builds a square grid of CellView children, one CellPathView per pipe and a
 * CursorView overlay, and fills them from the level chosen through GameState. onValueChanged is
 * the reload path, and refresh, nextLevel, previousLevel and restartLevel all reach it. There,
 * loadGame picks the Level and reloadLevel rebuilds the grid only when the size changed, while
 * always rebuilding the pipe views and the PathFinder. After that the labels are reset and every
 * cell is refreshed. Touch goes to a PipeTouchListener built with this table; highlightPipe and
 * unwindPath update cell state from the level's flowState point stacks.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

/** a GameTable does 2 things: displays the level and manages its touch */
public class GameTable extends FrameLayout implements FlagListener {
	public int gameType;
	int cellSize;

	CellView[][] grid;
	CellPathView[] pipeViews;
	private int gridColor;
	private int gridPixels;
	private int gridWidth;
	private int builtGridSize = -1;
	public Level level;
	/**
	 * -1 means no pipe is selected; every reload resets it.
	 */
	int selectedPipe = -1;
	private OnTouchListener touchListener = new PipeTouchListener(this);
	CursorView overlay;
	PathFinder autoPath;

	public GameTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		overlay = new CursorView(getContext());

	}

	/**
	 * Colours and dims every cell on the pipe's stack, then hides the overlay; an index of -1
	 * returns at once and leaves the overlay as it was.
	 */
	void highlightPipe(int pipeIndex) {
		if (pipeIndex == -1) {
			return;
		}
		for (int i = 0; i < level.flowState.pointStacks[pipeIndex].size(); i++) {
			Point p = level.flowState.pointStacks[pipeIndex].get(i);
			grid[p.x][p.y].setDimmed(true);
			grid[p.x][p.y].selectColor(pipeIndex);
		}
		overlay.setVisibility(INVISIBLE);
	}

	/**
	 * Pops the pipe's stack until target is on top, clearing the dim and colour of each popped
	 * cell; the target stays. If target is not on the stack, the whole stack is emptied.
	 */
	void unwindPath(int pipeIndex, Point target) {
		while (!level.flowState.pointStacks[pipeIndex].isEmpty()) {
			Point p = level.flowState.peek(pipeIndex);
			if (target.equals(p)) {
				break;
			}
			level.flowState.pop(pipeIndex);
			grid[p.x][p.y].setDimmed(false);
			grid[p.x][p.y].selectColor(-1);
		}
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.GameTable);
		gridColor = a.getColor(StyleableRes.GameTable_margincolor, Color.GRAY);
		// A table without the gameType attribute defaults to 1.
		gameType = a.getInt(StyleableRes.GameTable_gameType, 1);
		a.recycle();
	}

	/**
	 * Compares with Point.equals, so it matches by coordinates, not identity; an empty path gives
	 * false.
	 */
	boolean containsPoint(ArrayList<Point> path, Point p) {
		boolean result = false;
		for (int i = 0; i < path.size(); i++) {
			if (path.get(i).equals(p)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Inserting at index 0 draws the pipe views behind the cells and the overlay. Each later pipe
	 * sits beneath the earlier ones, so pipe 0 ends up on top among them.
	 */
	private void rebuildPipeViews() {
		if (pipeViews != null) {
			for (int i = 0; i < pipeViews.length; i++) {
				removeView(pipeViews[i]);
			}
		}
		// cellSize is static on CellPathView, so it has to be set before the views are built.
		CellPathView.cellSize = cellSize;
		pipeViews = new CellPathView[level.pipeCount];

		for (int i = 0; i < pipeViews.length; i++) {
			pipeViews[i] = new CellPathView(getContext(), i, level);
			this.addView(pipeViews[i], 0);
		}
	}

	private void createAutoPath() {
		autoPath = new PathFinder(this, PuzzlePrefs.getBoolean("autopath_key"));

	}
	private void reloadLevel() {
		
		loadGame();
		// buildGrid() removes all children, so the overlay is added again after it.
		if (builtGridSize != GameState.gridSize) {//rebuild only when the grid changes size
			buildGrid();
			addView(overlay);
		}
		builtGridSize = GameState.gridSize;
		rebuildPipeViews();
		createAutoPath();
		// Scales the width from 0 to full about the centre over 200 ms; fillAfter keeps the final
		// transform.
		ScaleAnimation a = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(200);
		a.setFillAfter(true);
		this.startAnimation(a);
	}

	private void buildGrid() {

		this.removeAllViews();

		grid = new CellView[GameState.gridSize][GameState.gridSize];
		// Example: screenWidth 1080 and grid size 7 give gridWidth 1076 and cellSize 153, since
		// the division truncates. The table is then sized 1071 px square, and the other 5 px go
		// unused.
		gridWidth = GameState.screenWidth - 4;//grid gets width as big as the screen
		cellSize = gridWidth / GameState.gridSize;
		gridPixels = gridWidth;

		int heightOffset = 0;
		// i sets the top margin and j the left margin, so grid[i][j] sits at (j*cellSize,
		// i*cellSize) while its position is Point(i, j).
		for (int i = 0; i < GameState.gridSize; i++) {
			int widthOffset = 0;
			for (int j = 0; j < GameState.gridSize; j++) {
				CellView p = new CellView(this, getContext());
				FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				l.gravity = Gravity.TOP;
				l.setMargins(widthOffset, heightOffset, 0, 0);
				p.setLayoutParams(l);
				p.setGravity(Gravity.CENTER);
				p.setPosition(new Point(i, j));
				p.setGridSize(GameState.gridSize);
				p.setTextColor(Color.BLACK);
				p.setText("");
				p.setStrokeColor(gridColor);
				p.setWidth(cellSize);
				p.setHeight(cellSize);
				this.addView(p);
				grid[i][j] = p;
				widthOffset += cellSize;
			}
			heightOffset += cellSize;
		}
		this.setLayoutParams(new LinearLayout.LayoutParams(cellSize * GameState.gridSize, cellSize * GameState.gridSize));
	}

	private void updateGridLabels() {
		for (int i = 0; i < GameState.gridSize; i++) {
			for (int j = 0; j < GameState.gridSize; j++) {
				grid[i][j].setEndpoint(false);
				grid[i][j].setDimmed(false);
				grid[i][j].setText("");
			}
		}
		boolean showText = PuzzlePrefs.getBoolean("labels_key");
		// level.endpoints[0][i] and level.endpoints[1][i] are the two end cells of pipe i.
		for (int i = 0; i < level.pipeCount; i++) {
			for (int j = 0; j < 2; j++) {
				final Point p = level.endpoints[j][i];
				grid[p.x][p.y].setEndpoint(true);
				grid[p.x][p.y].selectColor(i);
				if (showText) {
					grid[p.x][p.y].setText(level.labels[i]);
				}
			}
		}
	}

	/** loads the current level into this table */
	public void loadGame() {
		// Game type 1 loads pack levels with their stored best score. Otherwise the time pack is
		// chosen by gridSize - 5, so grid size 5 maps to list 0. That index uses gridSize from
		// before the overwrite below.
		if (GameState.gameType == 1) {
			level = GameState.getCurrentLevel();
			level.flowState.reset();
			level.best = PuzzlePrefs.getBestScore(GameState.packName, GameState.levelIndex);
		} else {
			level = GameState.timePackLevels[GameState.gridSize - 5].get(GameState.levelIndex);			
			level.flowState.reset();
			// In timed mode best is the stored solved count for this grid size and time limit, not
			// a score for the level.
			level.best = PuzzlePrefs.getSolvedCount(GameState.gridSize, GameState.timeLimit);
		}
		GameState.gridSize = level.gridSize;
	}

	@Override
	public void onValueChanged(boolean newValue) {
		// reloadLevel has to run before updateGridLabels, because the labels read the grid and
		// level that it rebuilds and replaces.
		selectedPipe = -1;
		
		reloadLevel();
		updateGridLabels();
		for (int i = 0; i < GameState.gridSize; i++) {
			for (int j = 0; j < GameState.gridSize; j++) {
				grid[i][j].onValueChanged(false);
			}
		}
		overlay.setVisibility(View.INVISIBLE);
		this.setOnTouchListener(touchListener);

	}

	public void nextLevel() {
		
		if (GameState.gameType == 1) {
			// Pack mode wraps at a fixed 150: from index 149 the next candidate is 0, and it still
			// has to be unlocked. Otherwise the index stays put and a toast is shown.
			int next = (GameState.levelIndex + 1) % 150;
			if (PuzzlePrefs.isUnlocked(GameState.packName, next)) {
				GameState.levelIndex = next;
				refresh();
			} else {
				Toast.makeText(getContext(), "The next level is currently locked", Toast.LENGTH_SHORT).show();
			}

		} else {
			// Timed mode wraps at the size of this grid size's list and does not check locks.
			GameState.levelIndex = (GameState.levelIndex + 1) % GameState.timePackLevels[GameState.gridSize - 5].size();
			refresh();
		}
	}

	public void previousLevel() {
		// At index 0 nothing happens; there is no wrap to the end.
		if (GameState.levelIndex > 0) {
			int prev = GameState.levelIndex - 1;
			if (PuzzlePrefs.isUnlocked(GameState.packName, prev)) {
				GameState.levelIndex = prev;
				refresh();
			} else {
				Toast.makeText(getContext(), "This level is unlocked", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void restartLevel() {
		refresh();
	}

	public void loadSolution() {
		// With a stored solution, lastCompleteness set to 100 keeps the complete dialog closed and
		// moves is set to the stored best. The stored flowState then replaces the level's own and
		// is linked back to this level. Only after that is each pipe view redrawn and highlighted.
		if(PuzzlePrefs.isSolutionSaved(GameState.packName, GameState.levelIndex)){
			GameScreen.lastCompleteness = 100;
			level.flowState.reset();
			level.moves = level.best;
			level.flowState = PuzzlePrefs.loadSolution(GameState.packName, GameState.levelIndex);
			level.flowState.level = level;
			for (int i = 0; i < level.pipeCount; i++) {
				pipeViews[i].invalidate();
				highlightPipe(i);
			}
		}else{
			Toast.makeText(getContext(), "You haven't saved a solution for this level yet", Toast.LENGTH_SHORT).show();
		}
		
	}

	public void refresh() {
		onValueChanged(false);
	}

}
