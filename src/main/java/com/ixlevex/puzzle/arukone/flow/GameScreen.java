/*
 * Puzzle-mode game screen: it inflates its layout, wires the buttons to the shared listeners from
 * BaseLevelView, and posts a GameScreenTicker 200 ms after construction; the ticker is given this
 * screen. refreshLabels recounts pipes and progress for the table's level and writes them into the
 * labels. It opens the level-complete dialog once, when completeness first reaches 100. The static
 * lastCompleteness is what stops the dialog from reopening on every tick. GameTable.loadSolution
 * sets it to 100 so that a loaded solution does not open the dialog.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class GameScreen extends BaseLevelView {
	public GameScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private TButton nextLevelButton;
	private TButton prevLevelButton;
	private TButton showSolutionButton;
	private TButton refreshLevelButton;
	private TButton goBackButton;
	private TextView pipesView;
	private TextView triesView;
	private TextView levelNameView;
	private TextView completenessView;
	private TextView tableDescrView;

	/**
	 * Starts at -1, which never equals 100, so a level that already reads 100 on the first refresh
	 * still opens the dialog.
	 */
	public static int lastCompleteness = -1;

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(LayoutIds.gamescreen_layout, this);
		table = (GameTable) findViewById(ViewIds.game_table);
		// The dialog keeps the table in a static field, so it acts on whichever GameScreen was set
		// up last.
		LevelCompleteDialog.setGameTable(table);

		goBackButton = (TButton) findViewById(ViewIds.go_back);
		goBackButton.setOnClickListener(menuListener);

		tableDescrView = (TextView) findViewById(ViewIds.table_descr1);
		levelNameView = (TextView) findViewById(ViewIds.level_name);
		pipesView = (TextView) findViewById(ViewIds.nr_pipes);
		triesView = (TextView) findViewById(ViewIds.nr_tries);
		completenessView = (TextView) findViewById(ViewIds.completeness);
		showSolutionButton = (TButton) findViewById(ViewIds.show_solution);
		showSolutionButton.setOnClickListener(solutionListener);

		nextLevelButton = (TButton) findViewById(ViewIds.next_level);
		nextLevelButton.setOnClickListener(nextLevelListener);

		prevLevelButton = (TButton) findViewById(ViewIds.prev_level);
		prevLevelButton.setOnClickListener(previousLevelListener);

		refreshLevelButton = (TButton) findViewById(ViewIds.refresh_level);
		refreshLevelButton.setOnClickListener(restartLevelListener);
		
		adHolder = ViewIds.llAdHolder;
		hideOnSmallScreen(ViewIds.llTopBar);
		
		startTicker();
		
	
	}

	private View.OnClickListener solutionListener = new ResetClickListener(this);

	/** refreshes the labels from the current level; run by the ticker */
	final void refreshLabels() {
		// level stays null until the table first loads a game, so a tick that arrives early leaves
		// the labels untouched.
		if (table.level == null) {
			return;
		}
		// countCompleted() refreshes the pipe count read below, and updateProgress() the
		// percentage read after it.
		table.level.flowState.countCompleted();
		pipesView.setText("pipes: " + table.level.completedPipes + "/" + table.level.pipeCount);
		triesView.setText("moves: " + table.level.moves + "  best: " + table.level.best);
		table.level.flowState.updateProgress();

		completenessView.setText(table.level.completeness + "%");

		// Fires only when completeness changes to 100: ticks reading 80, 100, 100 open the dialog
		// on the second tick only, because lastCompleteness is updated after this check.
		if (table.level.completeness == 100 && lastCompleteness != 100) {// show new level menu
			MainActivity.showScreen(ViewIds.level_complete_dialog, false, false);
		}
		lastCompleteness = table.level.completeness;
		// INVISIBLE rather than GONE, so the button keeps its layout space whether or not a
		// solution is stored for this pack and level index.
		if (PuzzlePrefs.isSolutionSaved(GameState.packName, GameState.levelIndex)) {
			showSolutionButton.setVisibility(View.VISIBLE);
		} else {
			showSolutionButton.setVisibility(View.INVISIBLE);
		}
		tableDescrView.setText(GameState.gridSize + "x" + GameState.gridSize);
		levelNameView.setText("Level " + (GameState.levelIndex + 1));
		levelNameView.setTextColor(GameState.packColor);
		
	}
	/////ticker stuff////////////////////////////////////
	Handler handler;
	Runnable ticker;

	private void startTicker() {
		ticker = new GameScreenTicker(this);
		handler = new Handler();
		handler.postDelayed(ticker, 200);
	}
	
	@Override
	protected void saveProgress() {
		// Stores the percentage shown in completenessView as the current level's completeness.
		PuzzlePrefs.saveCompleteness(GameState.packName, GameState.levelIndex, GameState.getCurrentLevel().completeness);
	}

}
