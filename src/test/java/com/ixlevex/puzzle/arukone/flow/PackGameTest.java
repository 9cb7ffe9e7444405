/*
 * Plays the first level pack end to end on a fixed 320×560 dp screen. It covers pack buttons and
 * pickers, pager pages moved by radios and raw touch events, and tile backgrounds from saved
 * progress. It also covers drawing, cutting and auto-completing pipes by touch, the finish dialog
 * with its saved scores, and the game screen's buttons. Helpers wrap view lookup, clicks followed
 * by a short idle, and TestApp's level opening, solving and sound counting.
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.*;
import static com.ixlevex.puzzle.arukone.flow.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h560dp")
public class PackGameTest {
	/**
	 * Key of the first pack; progress saved under it shows when pack 0 is opened.
	 */
	static final String P = "0010_starter";
	MainActivity a;

	/** Robolectric draws nothing by itself; a draw lets the pager's scroller move. */
	void draw() {
		View v = screen(ViewIds.level_picker);
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	View screen(int id) {
		return a.findViewById(id);
	}

	void click(int screenId, int id) {
		screen(screenId).findViewById(id).performClick();
		idle(10);
	}

	void start() {
		a = TestApp.start();
		click(ViewIds.main_menu, ViewIds.feel_flow_button);
	}

	void openPack(int i) {
		click(ViewIds.level_pack, a.getResources().getIdentifier("pack" + LevelPack.packKeys[i] + "_button", "id", a.getPackageName()));
	}

	/**
	 * Thirty tiles per page, so index 31 is child 1 of page 1.
	 */
	View tile(int index) {
		return ((Table) ((HorizontalPager) screen(ViewIds.horizontal_pager)).getChildAt(index / 30)).getChildAt(index % 30);
	}

	GameTable openFirstLevel() {
		a = TestApp.start();
		return TestApp.openFirstLevel(a);
	}

	/**
	 * How many times the sound resource has been played so far.
	 */
	static int plays(int sound) throws Exception {
		return TestApp.soundPool().getResourcePlaybacks(sound).size();
	}

	String text(int id) {
		return ((TextView) screen(id)).getText().toString();
	}

	@Test
	public void packButtonsOpenTheirPickersInTheirColourAndBackReturns() {
		start();
		for (int i = 0; i < 5; i++) {
			openPack(i);
			TextView b = (TextView) screen(a.getResources().getIdentifier("pack" + LevelPack.packKeys[i] + "_button", "id", a.getPackageName()));
			assertEquals(ViewIds.level_picker, MainActivity.peekScreen(0));
			assertEquals(LevelPack.packKeys[i], GameState.packName);
			assertEquals(b.getText(), text(ViewIds.level_picker_title));
			assertEquals(b.getCurrentTextColor(), ((TextView) screen(ViewIds.level_picker_title)).getCurrentTextColor());
			click(ViewIds.level_picker, ViewIds.go_back);
			assertEquals(ViewIds.level_pack, MainActivity.peekScreen(0));
		}
		click(ViewIds.level_pack, ViewIds.btn_more_content);
		assertNotNull(shadowOf(a).getNextStartedActivity());
		click(ViewIds.level_pack, ViewIds.go_back);
		assertEquals(ViewIds.main_menu, MainActivity.peekScreen(0));
	}

	@Test
	public void pickerPagesFollowRadiosAndSwipesAndTilesShowProgress() {
		start();
		// Sets level 0 to perfect (best equals pipe count), level 1 to complete with a higher
		// best, and leaves level 2 locked: the three backgrounds checked below.
		PuzzlePrefs.setUnlocked(P, 1);
		PuzzlePrefs.saveBestScore(P, 0, GameState.levelsByPack[0].get(0).pipeCount);
		PuzzlePrefs.saveBestScore(P, 1, 9);
		PuzzlePrefs.saveCompleteness(P, 1, 100);
		openPack(0);
		HorizontalPager pager = (HorizontalPager) screen(ViewIds.horizontal_pager);
		RadioGroup radios = (RadioGroup) screen(ViewIds.screen_picker);
		assertEquals(5, pager.getChildCount());
		click(ViewIds.level_picker, ViewIds.radio_s_2);
		idle(500);
		draw();
		// The radio animates the pager, and only after the draw does the scroll reach page 2.
		assertEquals(2 * pager.getWidth(), pager.getScrollX());
		int w = pager.getWidth(), y = 20;
		long t = SystemClock.uptimeMillis();
		// Down, two moves, then up. The first move of 30 px is expected to pass the slop, so the
		// pager takes the gesture. The release lies 20 − w from downX, more than a fifth of the
		// width to the left, so page 2 turns to 3 and the radios follow.
		for (int[] e : new int[][] {{0, w - 10}, {2, w - 40}, {2, 10}, {1, 10}})
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], y, 0));
		idle(500);
		draw();
		assertEquals(ViewIds.radio_s_3, radios.getCheckedRadioButtonId());
		assertEquals(3 * w, pager.getScrollX());
		int[] bg = {DrawableIds.perfect, DrawableIds.complete, DrawableIds.locked};
		for (int i = 0; i < 3; i++) {
			Drawable d = tile(i).getBackground();
			assertTrue(d instanceof NinePatchDrawable);
			assertEquals(bg[i], shadowOf(d).getCreatedFromResId());
		}
		tile(2).performClick();
		assertEquals("Level 3 is locked", ShadowToast.getTextOfLatestToast());
		tile(1).performClick();
		assertEquals(ViewIds.game_screen, MainActivity.peekScreen(0));
		assertEquals(1, GameState.levelIndex);
		assertSame(GameState.getLevel(1), ((GameTable) screen(ViewIds.game_table)).level);
	}

	@Test
	public void dragsDrawCutAndCompletePipesAndAutoPathFillsTheShortestWay() throws Exception {
		GameTable t = openFirstLevel();
		Level l = t.level;
		List<List<Point>> sol = solve(l);
		Point e = l.endpoints[1][0];
		assertEquals("", t.grid[e.x][e.y].getText().toString());
		for (int i = 1; i < l.pipeCount; i++) drag(t, sol.get(i));
		assertEquals(sol.get(1), l.flowState.pointStacks[1]);
		assertTrue(t.grid[sol.get(1).get(1).x][sol.get(1).get(1).y].isDimmed());
		assertEquals(l.pipeCount - 1, plays(AnimIds.pipe_completed));
		List<Point> p = sol.get(0);
		touch(t, MotionEvent.ACTION_DOWN, p.get(0));
		// Each step first tries the other colours' cells next to the head and a cell two steps on.
		for (int k = 1; k < p.size() - 1; k++) {
			Point h = p.get(k - 1);
			for (int d = 0; d < 4; d++) {
				// d = 0..3 gives the offsets (−1,0), (0,−1), (1,0) and (0,1), because Java's %
				// keeps the sign of −1 and −2.
				Point q = new Point(h.x + (d - 1) % 2, h.y + (d - 2) % 2);
				if (q.x >= 0 && q.y >= 0 && q.x < l.gridSize && q.y < l.gridSize && t.grid[q.x][q.y].getColorIndex() > 0)
					touch(t, MotionEvent.ACTION_MOVE, q);
			}
			touch(t, MotionEvent.ACTION_MOVE, p.get(k + 1));
			// Neither the other colours' cells nor the cell two steps ahead extends the path, so
			// the stack still holds k points.
			assertEquals(k, l.flowState.pointStacks[0].size());
			touch(t, MotionEvent.ACTION_MOVE, p.get(k));
		}
		assertEquals(p.subList(0, p.size() - 1), l.flowState.pointStacks[0]);
		// Lifting one cell short leaves pipe 0 open; touching its second cell then drops
		// everything after it.
		touch(t, MotionEvent.ACTION_UP, p.get(p.size() - 2));
		touch(t, MotionEvent.ACTION_DOWN, p.get(1)); // cuts back
		assertEquals(p.subList(0, 2), l.flowState.pointStacks[0]);
		assertFalse(t.grid[p.get(2).x][p.get(2).y].isDimmed());
		idle(250);
		assertEquals("pipes: " + (l.pipeCount - 1) + "/" + l.pipeCount, text(ViewIds.nr_pipes));
		assertEquals("moves: " + l.pipeCount + "  best: 0", text(ViewIds.nr_tries));
		// Pipe 0 keeps two cells, so p.size() − 2 cells stay empty; on a 5×5 grid with a 7-cell
		// path that gives 20 × 100 / 25 = 80%.
		assertEquals((l.gridSize * l.gridSize - p.size() + 2) * 100 / (l.gridSize * l.gridSize) + "%", text(ViewIds.completeness));
		click(ViewIds.settings, ViewIds.show_lebels);
		// Turns labels and auto path on, then restarts, so the endpoint label appears and a move
		// two cells away is filled in.
		click(ViewIds.settings, ViewIds.auto_path);
		click(ViewIds.game_screen, ViewIds.refresh_level);
		assertEquals(l.labels[0], t.grid[e.x][e.y].getText().toString());
		touch(t, MotionEvent.ACTION_DOWN, p.get(0));
		touch(t, MotionEvent.ACTION_MOVE, p.get(2));
		assertEquals(3, l.flowState.pointStacks[0].size());
		assertEquals(p.get(2), l.flowState.peek(0));
	}

	@Test
	public void finishingOpensTheDialogOnceSavesAndOffersNextAndTheSolution() throws Exception {
		GameTable t = openFirstLevel();
		Level l = t.level;
		List<List<Point>> sol = solve(l);
		// A tap on a pipe start counts as one move, so the finish costs pipeCount + 1.
		touch(t, MotionEvent.ACTION_DOWN, sol.get(1).get(0)); // one move more than pipes
		touch(t, MotionEvent.ACTION_UP, sol.get(1).get(0));
		play(t);
		assertEquals(ViewIds.level_complete_dialog, MainActivity.peekScreen(0));
		assertEquals(ViewIds.game_screen, MainActivity.peekScreen(1));
		assertEquals("New Best Score", text(ViewIds.new_level_dialog_title));
		assertEquals(l.pipeCount + 1 + " moves", text(ViewIds.best_score_view));
		assertEquals(l.pipeCount + 1, PuzzlePrefs.getBestScore(P, 0));
		assertEquals(100, PuzzlePrefs.getCompleteness(P, 0));
		assertTrue(PuzzlePrefs.isUnlocked(P, 1));
		idle(1000);
		// Completion plays its sound once, and viewing the solution later must not replay it.
		assertEquals(1, plays(AnimIds.level_completed));
		click(ViewIds.level_complete_dialog, ViewIds.dialog_view_solution);
		idle(1000);
		assertEquals(ViewIds.game_screen, MainActivity.peekScreen(0));
		for (int i = 0; i < l.pipeCount; i++) assertEquals(sol.get(i), t.level.flowState.pointStacks[i]);
		assertEquals(1, plays(AnimIds.level_completed));
		click(ViewIds.game_screen, ViewIds.refresh_level);
		play(t);
		// A replay in exactly pipeCount moves beats the saved best and counts as perfect.
		assertEquals("PERFECT SCORE", text(ViewIds.new_level_dialog_title));
		click(ViewIds.level_complete_dialog, ViewIds.dialog_next);
		assertEquals(ViewIds.game_screen, MainActivity.peekScreen(0));
		assertSame(GameState.getLevel(1), t.level);
	}

	@Test
	public void gameScreenButtonsChangeLevelRestartShowTheSolutionAndGoBack() {
		GameTable t = openFirstLevel();
		Level l = t.level;
		View solution = screen(ViewIds.show_solution);
		assertEquals(View.INVISIBLE, solution.getVisibility());
		click(ViewIds.game_screen, ViewIds.next_level);
		assertEquals("The next level is currently locked", ShadowToast.getTextOfLatestToast());
		assertSame(l, t.level);
		// An equal best is stored beforehand, so finishing shows only Level Complete, and
		// afterwards the solution button shows.
		PuzzlePrefs.saveBestScore(P, 0, l.pipeCount);
		play(t);
		assertEquals("Level Complete", text(ViewIds.new_level_dialog_title));
		a.onKeyDown(4, new KeyEvent(KeyEvent.ACTION_DOWN, 4));
		idle(250);
		assertEquals(View.VISIBLE, solution.getVisibility());
		List<Point> saved = new ArrayList<>(l.flowState.pointStacks[0]);
		click(ViewIds.game_screen, ViewIds.refresh_level);
		idle(250);
		assertEquals("0%", text(ViewIds.completeness));
		assertTrue(l.flowState.pointStacks[0].isEmpty());
		click(ViewIds.game_screen, ViewIds.show_solution);
		idle(250);
		assertEquals(saved, l.flowState.pointStacks[0]);
		assertEquals(ViewIds.game_screen, MainActivity.peekScreen(0));
		click(ViewIds.game_screen, ViewIds.next_level);
		assertSame(GameState.getLevel(1), t.level);
		click(ViewIds.game_screen, ViewIds.prev_level);
		assertSame(l, t.level);
		click(ViewIds.game_screen, ViewIds.go_back);
		assertEquals(ViewIds.level_picker, MainActivity.peekScreen(0));
		assertEquals(DrawableIds.perfect, shadowOf(tile(0).getBackground()).getCreatedFromResId());
		// Level 1 has no nine-patch background, unlike the perfect, complete and locked states.
		assertFalse(tile(1).getBackground() instanceof NinePatchDrawable);
	}
}
