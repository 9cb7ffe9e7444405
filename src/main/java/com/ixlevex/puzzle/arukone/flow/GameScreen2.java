/*
 * Timed-mode game screen: it uses the same wiring as GameScreen but with its own view ids, and
 * hides the previous-level button. Static timer state (timeLeft, timing, solvedCount) is set by
 * begin and cleared by reset. A GameScreen2Ticker posted 100 ms after construction drives
 * refreshLabels. Each time completeness reaches 100, refreshLabels counts a solve and moves the
 * table to the next level. saveProgress is empty, so this screen writes no completeness.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class GameScreen2 extends BaseLevelView {
	

	private TButton nextLevelButton;
	private TButton prevLevelButton;

	private TButton refreshLevelButton;
	private TButton goBackButton;
	private TextView pipesView;
	private TextView solvedView;
	private TextView levelNameView;
	private TextView completenessView;
	private TextView tableDescrView;

	TextView cronometerView;

	/**
	 * Counts the levels finished since the last begin(); reset() leaves it alone, so the last
	 * total can still be read after timing stops.
	 */
	public static int solvedCount = 0;
	public static float timeLeft = 0;
	public static boolean timing=false;
	/**
	 * begin() stores the duration in timeLeft as a float, turns timing on and zeroes the solved
	 * count.
	 */
	public static void begin(int seconds){
		timeLeft=seconds;
		timing=true;
		solvedCount=0;
	}
	
	public static void reset(){
		timeLeft=0;
		timing=false;
	}
	
	
	public GameScreen2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(LayoutIds.gamescreen2_layout, this);
		// RestartGameDialog gets this table through a static setter, so it holds whichever timed
		// screen was set up last.
		table = (GameTable) findViewById(ViewIds.game_table2);
		RestartGameDialog.setGameTable(table);
		goBackButton = (TButton) findViewById(ViewIds.go_back);
		goBackButton.setOnClickListener(menuListener);

		tableDescrView = (TextView) findViewById(ViewIds.table_descr2);
		cronometerView = (TextView) findViewById(ViewIds.cronometer);
		levelNameView = (TextView) findViewById(ViewIds.level_name2);
		pipesView = (TextView) findViewById(ViewIds.nr_pipes2);
		solvedView = (TextView) findViewById(ViewIds.nr_solved);
		completenessView = (TextView) findViewById(ViewIds.completeness2);
		
		nextLevelButton = (TButton) findViewById(ViewIds.next_level2);
		nextLevelButton.setOnClickListener(nextLevelListener);

		prevLevelButton = (TButton) findViewById(ViewIds.prev_level2);
		// Hidden and given no listener: in this mode levels only move forward.
		prevLevelButton.setVisibility(View.INVISIBLE);

		refreshLevelButton = (TButton) findViewById(ViewIds.refresh_level2);
		refreshLevelButton.setOnClickListener(restartLevelListener);
		
		adHolder = ViewIds.llAdHolder2;
		hideOnSmallScreen(ViewIds.llTopBar2);
		
		startTicker();
	}

	/**
	 * Kept apart from GameScreen.lastCompleteness, so each screen detects the change to 100 on its
	 * own.
	 */
	public static int lastCompleteness = -1;

	/** refreshes the labels from the current level; run by the ticker */
	final void refreshLabels() {
		if (table.level == null) {
			return;
		}

		table.level.flowState.countCompleted();
		pipesView.setText("pipes: " + table.level.completedPipes + "/" + table.level.pipeCount);
		// The best value is keyed by grid size and time limit, not by level.
		solvedView.setText("solved: " + solvedCount + "  best: " + PuzzlePrefs.getSolvedCount(GameState.gridSize, GameState.timeLimit));
		table.level.flowState.updateProgress();

		completenessView.setText(table.level.completeness + "%");

		// Trace: a reading of 100 after 90 adds one solve and calls table.nextLevel(), which
		// reloads the table. lastCompleteness is then read from table.level after nextLevel() has
		// loaded the next level into it.
		if (table.level.completeness == 100 && lastCompleteness != 100) {// solved current level
			solvedCount++;
			table.nextLevel();
		}
		lastCompleteness = table.level.completeness;

		tableDescrView.setText(GameState.gridSize + "x" + GameState.gridSize);
		levelNameView.setText("Level " + (GameState.levelIndex + 1));
		// Fixed grey in this mode.
		levelNameView.setTextColor(Color.GRAY);
		
	}

	/////ticker stuff////////////////////////////////////
	Handler handler;
	Runnable ticker;

	private void startTicker() {
		ticker = new GameScreen2Ticker(this);
		handler = new Handler();
		handler.postDelayed(ticker, 100);
	}

	@Override
	protected void saveProgress() {
		
	}

}
