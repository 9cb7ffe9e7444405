/*
 * Overlay shown when a puzzle-mode level is finished. Each onValueChanged plays the completion
 * sound and compares the level's moves with the stored best to pick one of three titles. It then
 * saves the completeness, score and solution, unlocks the next index, and scales its two buttons
 * in. Touches on the dialog go to a DialogTouchBlocker. GameScreen supplies the GameTable through
 * the static setGameTable during its setup.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LevelCompleteDialog extends LinearLayout implements FlagListener {
	private TButton nextButton;
	private TButton viewSolutionButton;

	public LevelCompleteDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		sizeLayout();
		this.setOnTouchListener(new DialogTouchBlocker(this));
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(LayoutIds.new_level_dialog, this);
		titleView = (TextView) findViewById(ViewIds.new_level_dialog_title);
		bestScoreView = (TextView) findViewById(ViewIds.best_score_view);

		nextButton = (TButton) findViewById(ViewIds.dialog_next);

		viewSolutionButton = (TButton) findViewById(ViewIds.dialog_view_solution);

		nextButton.setOnClickListener(nextListener);
		viewSolutionButton.setOnClickListener(solutionListener);
	}

	private void sizeLayout() {
		LinearLayout ll = (LinearLayout) findViewById(ViewIds.LinearLayout2);
		// The inner layout is sized to 90% by 70% of the screen; for example, 1080x1920 gives
		// 972x1344.
		ll.setLayoutParams(new LinearLayout.LayoutParams(GameState.screenWidth * 9 / 10, GameState.screenHeight * 7 / 10));
	}

	private View.OnClickListener nextListener = new NextLevelClickListener(this);
	private View.OnClickListener solutionListener = new ReplayClickListener(this);
	private TextView titleView;
	private TextView bestScoreView;

	static GameTable gameTable;
	private static String completeTitle = "Level Complete";
	private static String newBestTitle = "New Best Score";
	private static String perfectTitle = "PERFECT SCORE";

	public static void setGameTable(GameTable gt) {
		gameTable = gt;
	}

	@Override
	public void onValueChanged(boolean newValue) {
		MainActivity.playSound(AnimIds.level_completed);
		Level lastLevel = GameState.getCurrentLevel();
		int bestScore = PuzzlePrefs.getBestScore(GameState.packName, GameState.levelIndex);
		int currentScore = lastLevel.moves;
		// A stored best of 0 means no score yet. Example: best 12 and moves 10 count as an
		// improvement, giving "New Best Score" and "10 moves", or "PERFECT SCORE" if moves equal
		// pipeCount. Best 10 and moves 12 give the plain title and an empty label.
		boolean roomForImprovement = bestScore == 0 || bestScore > currentScore;

		if (!roomForImprovement) {// the score isn't improved
			titleView.setText(completeTitle);
			bestScoreView.setText("");
		} else {
			if (currentScore == lastLevel.pipeCount) {// no wastage at the end
				titleView.setText(perfectTitle);
			} else {
				titleView.setText(newBestTitle);
			}
			bestScoreView.setText(currentScore + " moves");
		}

		// save results
		PuzzlePrefs.saveCompleteness(GameState.packName, GameState.levelIndex,lastLevel.completeness);
		PuzzlePrefs.saveBestScore(GameState.packName, GameState.levelIndex, currentScore);
		PuzzlePrefs.saveSolution(GameState.packName, GameState.levelIndex, lastLevel.flowState);
		// Unlocks the index after this one; GameTable.nextLevel checks this flag before it moves
		// on.
		PuzzlePrefs.setUnlocked(GameState.packName, GameState.levelIndex + 1);

		// One animation object drives both buttons: a horizontal scale from 0 about the centre
		// over 400 ms. fillAfter is false, so the buttons return to their normal transform
		// afterwards.
		ScaleAnimation a = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(400);
		a.setFillAfter(false);
		nextButton.startAnimation(a);
		viewSolutionButton.startAnimation(a);
		
	}
}
