/*
 * Tests the timed mode through the app's own screens: each run is built with TestApp.start and
 * begun by clicking a size and a time on the time pack screen. The tests then check the screen
 * stack, the countdown text, the solved count and the best stored in PuzzlePrefs. Boards are
 * solved by writing a full-cover solution straight into the level's flowState, and the looper
 * clock is then moved on so the game reacts.
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.puzzle.arukone.flow.TestApp.idle;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TimeTrialTest {
	private MainActivity app;

	/**
	 * Looks the id up inside parent, because ids such as go_back are on more than one screen.
	 */
	private void click(int parent, int id) {
		app.findViewById(parent).findViewById(id).performClick();
	}

	private String text(int parent, int id) {
		return ((TextView) app.findViewById(parent).findViewById(id)).getText().toString();
	}

	private GameTable startRun(int size, int time) {
		app = TestApp.start();
		click(ViewIds.main_menu, ViewIds.time_flow_button);
		click(ViewIds.time_pack, size);
		click(ViewIds.time_pack, time);
		return app.findViewById(ViewIds.game_table2);
	}

	/** Lays a full-cover solution into the level's PathTracker. */
	private static void solve(Level l) {
		List<List<Point>> paths = TestApp.solve(l);
		// Points go in path order, and the first is flagged as the pipe's start; the == test holds
		// because each point is taken from the same list.
		for (int i = 0; i < l.pipeCount; i++)
			for (Point p : paths.get(i)) l.flowState.addPoint(i, p, p == paths.get(i).get(0));
	}

	@Test
	public void timePackPicksSizeShowsBestsStartsRunAndGoesBack() {
		app = TestApp.start();
		// Stored before size 6 is picked, so its bests column shows 4 for one minute and "-" where
		// no best is kept.
		PuzzlePrefs.saveSolvedCount(6, 60, 4);
		click(ViewIds.main_menu, ViewIds.time_flow_button);
		assertEquals(ViewIds.time_pack, MainActivity.peekScreen(0));
		click(ViewIds.time_pack, ViewIds.size6);
		assertEquals("-", text(ViewIds.time_pack, ViewIds.time30tv));
		assertEquals("4 solved", text(ViewIds.time_pack, ViewIds.time1tv));
		assertEquals("-", text(ViewIds.time_pack, ViewIds.time4tv));
		click(ViewIds.time_pack, ViewIds.time2m);
		assertEquals(ViewIds.game_screen2, MainActivity.peekScreen(0));
		assertEquals(6, ((GameTable) app.findViewById(ViewIds.game_table2)).level.gridSize);
		assertTrue(GameScreen2.timing);
		assertEquals(120f, GameScreen2.timeLeft, 0f);
		// Key code 4 is Android's back key, sent here to leave the run.
		app.onKeyDown(4, new KeyEvent(KeyEvent.ACTION_DOWN, 4));
		click(ViewIds.time_pack, ViewIds.go_back);
		assertEquals(ViewIds.main_menu, MainActivity.peekScreen(0));
		assertEquals(View.INVISIBLE, app.findViewById(ViewIds.time_pack).getVisibility());
	}

	@Test
	@Config(qualifiers = "w320dp-h560dp")
	public void timedPlayCountsDownCountsSolvedAndStopsOnLeaving() {
		GameTable table = startRun(ViewIds.size7, ViewIds.time2m);
		// The best is saved after the run began and still shows beside the count; 1550 ms on,
		// 118.45 s are left, which shows as 1 : 58.
		PuzzlePrefs.saveSolvedCount(7, 120, 3);
		idle(1550);
		assertEquals("1 : 58", text(ViewIds.game_screen2, ViewIds.cronometer));
		assertEquals("7x7", text(ViewIds.game_screen2, ViewIds.table_descr2));
		Level first = table.level;
		assertSame(GameState.timePackLevels[2].get(0), first);
		solve(first);
		// A short idle lets the game see the solved board and load the next level of the same
		// list, whose first pipe has no points yet.
		idle(100);
		assertNotSame(first, table.level);
		assertSame(GameState.timePackLevels[2].get(1), table.level);
		assertEquals(0, table.level.flowState.pointStacks[0].size());
		idle(100);
		assertEquals("solved: 1  best: 3", text(ViewIds.game_screen2, ViewIds.nr_solved));
		click(ViewIds.game_screen2, ViewIds.go_back);
		idle(200);
		assertFalse(GameScreen2.timing);
		assertEquals(ViewIds.time_pack, MainActivity.peekScreen(0));
	}

	@Test
	public void timeUpSavesBestRestartsAndClosesToTimePack() {
		GameTable table = startRun(ViewIds.size5, ViewIds.time30s);
		solve(table.level);
		// 35 s runs past the 30 s limit, so the restart dialog opens and the one solved board is
		// saved as the best for 5x5 at 30 s.
		idle(35000);
		assertEquals(ViewIds.restart_game_dialog, MainActivity.peekScreen(0));
		assertEquals("1 solved", text(ViewIds.restart_game_dialog, ViewIds.dialog_r_solved));
		assertEquals(1, PuzzlePrefs.getSolvedCount(5, 30));
		// A copy of the order before restarting: restart is expected to change it and begin again
		// at index 0 with the full 30 s.
		ArrayList<Level> order = new ArrayList<>(GameState.timePackLevels[0]);
		click(ViewIds.restart_game_dialog, ViewIds.dialog_r_restart);
		assertNotEquals(order, GameState.timePackLevels[0]);
		assertEquals(ViewIds.game_screen2, MainActivity.peekScreen(0));
		assertEquals(0, GameState.levelIndex);
		assertSame(GameState.timePackLevels[0].get(0), table.level);
		assertEquals(30f, GameScreen2.timeLeft, 0f);
		idle(35000);
		assertEquals("0 solved", text(ViewIds.restart_game_dialog, ViewIds.dialog_r_solved));
		click(ViewIds.restart_game_dialog, ViewIds.dialog__r_close);
		assertEquals(ViewIds.time_pack, MainActivity.peekScreen(0));
		assertEquals("1 solved", text(ViewIds.time_pack, ViewIds.time30tv));
	}

	@Test
	public void solvedCountKeepsTheLargerPerSizeAndTime() {
		// A private prefs file is handed to init with its editor, so this test runs without
		// building the activity.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
		PuzzlePrefs.init(prefs, prefs.edit());
		PuzzlePrefs.saveSolvedCount(8, 60, 5);
		// A lower count leaves 5 in place; other sizes or times have nothing stored and read 0.
		PuzzlePrefs.saveSolvedCount(8, 60, 2);
		assertEquals(5, PuzzlePrefs.getSolvedCount(8, 60));
		PuzzlePrefs.saveSolvedCount(8, 60, 6);
		assertEquals(6, PuzzlePrefs.getSolvedCount(8, 60));
		assertEquals(0, PuzzlePrefs.getSolvedCount(8, 30));
		assertEquals(0, PuzzlePrefs.getSolvedCount(9, 60));
	}

	@Test
	public void beginStartsAFreshRunAndResetStopsItKeepingTheCount() {
		GameScreen2.solvedCount = 4;
		GameScreen2.begin(240);
		assertTrue(GameScreen2.timing);
		assertEquals(240f, GameScreen2.timeLeft, 0f);
		assertEquals(0, GameScreen2.solvedCount);
		GameScreen2.solvedCount = 2;
		// reset stops timing and zeroes the time but keeps solvedCount, unlike begin, which zeroes
		// it.
		GameScreen2.reset();
		assertFalse(GameScreen2.timing);
		assertEquals(0f, GameScreen2.timeLeft, 0f);
		assertEquals(2, GameScreen2.solvedCount);
	}
}
