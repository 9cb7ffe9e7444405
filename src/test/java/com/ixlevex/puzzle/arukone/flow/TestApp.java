/*
 * Drives the app under Robolectric. start builds MainActivity with AsyncTasks run inline and the
 * main looper drained, openFirstLevel clicks through the menus to a level, and play turns that
 * level into touches. solve finds by backtracking one path per pipe so that together the paths
 * fill the grid. drag replays each path as a down, moves and an up at cell centres.
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Starts the app as Android does (GameApp, then MainActivity) and runs its level loading; plays
 * levels through the table's touch listener.
 */
final class TestApp {
	static MainActivity start() {
		// Set before the activity is built, so level loading runs on the calling thread and is
		// done by the time idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Object field(Class<?> c, Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared on c itself; o is null for a static field, as
		// with soundEffects below.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static ShadowSoundPool soundPool() throws Exception {
		return shadowOf((SoundPool) field(SoundPlayer.class, field(MainActivity.class, null, "soundEffects"), "soundPool"));
	}

	static GameTable openFirstLevel(MainActivity a) {
		a.findViewById(ViewIds.feel_flow_button).performClick();
		a.findViewById(ViewIds.pack0010_starter_button).performClick();
		((Table) ((HorizontalPager) a.findViewById(ViewIds.horizontal_pager)).getChildAt(0)).getChildAt(0).performClick();
		idle(300);
		return a.findViewById(ViewIds.game_table);
	}

	static void touch(GameTable v, int action, Point p) {
		int c = v.cellSize;
		long t = SystemClock.uptimeMillis();
		// Point.x is the row and sets the y coordinate: with cellSize 50, Point(2, 3) is touched
		// at x 175, y 125, the centre of its cell.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.y * c + c / 2, p.x * c + c / 2, 0));
	}

	static void drag(GameTable t, List<Point> path) {
		touch(t, MotionEvent.ACTION_DOWN, path.get(0));
		for (Point p : path) touch(t, MotionEvent.ACTION_MOVE, p);
		touch(t, MotionEvent.ACTION_UP, path.get(path.size() - 1));
	}

	/** Drags every pipe of a full-cover solution, then lets the screen's ticker run. */
	static void play(GameTable t) {
		for (List<Point> path : solve(t.level)) drag(t, path);
		idle(250);
	}

	/** One path per pipe, start to end, together covering the grid, found by a small DFS. */
	static List<List<Point>> solve(Level l) {
		int n = l.gridSize;
		int[][] g = new int[n][n];
		for (int[] r : g) Arrays.fill(r, -1);
		List<List<Point>> out = new ArrayList<>();
		for (int i = 0; i < l.pipeCount; i++) {
			out.add(new ArrayList<>());
			// g holds the owning pipe for each cell and -1 when the cell is free; both ends of
			// pipe i are marked i up front so no other pipe crosses them.
			g[l.endpoints[0][i].x][l.endpoints[0][i].y] = g[l.endpoints[1][i].x][l.endpoints[1][i].y] = i;
		}
		assertTrue(dfs(l, g, out, 0, l.endpoints[0][0]));
		return out;
	}

	private static boolean dfs(Level l, int[][] g, List<List<Point>> out, int i, Point p) {
		out.get(i).add(p);
		if (p.equals(l.endpoints[1][i])) {
			if (i + 1 < l.pipeCount ? dfs(l, g, out, i + 1, l.endpoints[0][i + 1])
					: Arrays.stream(g).flatMapToInt(Arrays::stream).allMatch(v -> v >= 0)) return true;
		} else for (int d = 0; d < 4; d++) {
			// Java's % keeps the sign, so d = 0..3 gives the steps (-1,0), (0,-1), (1,0), (0,1).
			Point q = new Point(p.x + (d - 1) % 2, p.y + (d - 2) % 2);
			if (q.x < 0 || q.y < 0 || q.x >= g.length || q.y >= g.length) continue;
			boolean free = g[q.x][q.y] < 0;
			// Owned cells are barred, including this pipe's own path and its start; only its end
			// may be entered.
			if (!free && !q.equals(l.endpoints[1][i])) continue;
			g[q.x][q.y] = i;
			if (dfs(l, g, out, i, q)) return true;
			// Endpoint cells stay marked when backtracking; only a cell this step claimed is
			// freed.
			if (free) g[q.x][q.y] = -1;
		}
		out.get(i).remove(out.get(i).size() - 1);
		return false;
	}
}
