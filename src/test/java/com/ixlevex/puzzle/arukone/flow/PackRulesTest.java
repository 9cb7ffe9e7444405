/*
 * Checks the puzzle rules beneath the screens: path tracking, path finding, saved progress, level
 * XML parsing and the shipped level data. level() splits its points in half, the first half
 * becoming endpoints[0] and the second endpoints[1]. Pipe k therefore runs from endpoints[0][k] to
 * endpoints[1][k].
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.*;

import android.graphics.Point;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackRulesTest {
	static Point p(int x, int y) {
		return new Point(x, y);
	}

	static Level level(Point... ends) {
		return new Level(new Point[][] {Arrays.copyOf(ends, ends.length / 2), Arrays.copyOfRange(ends, ends.length / 2, ends.length)});
	}

	@Test
	public void pathTrackerAddsCutsBackCompletesAndCountsProgress() {
		TestApp.start();
		// Set after TestApp.start() for the 3×3 grid used below.
		GameState.gridSize = 3;
		Level l = level(p(0, 0), p(2, 0), p(0, 2), p(2, 2));
		PathTracker t = l.flowState;
		t.addPoint(0, p(0, 0), true);
		// Re-adding the head point is ignored, as is the repeated (0,1) two lines down.
		t.addPoint(0, p(0, 0), false);
		t.addPoint(0, p(0, 1), false);
		t.addPoint(0, p(0, 1), false);
		assertEquals(Arrays.asList(p(0, 0), p(0, 1)), t.pointStacks[0]);
		assertFalse(t.isPathComplete(0));
		// Starting from the other end replaces the stack with that single point.
		t.addPoint(0, p(0, 2), true);
		assertEquals(Arrays.asList(p(0, 2)), t.pointStacks[0]);
		assertFalse(t.isPathComplete(0));
		t.addPoint(0, p(0, 1), false);
		t.addPoint(0, p(0, 0), false);
		assertTrue(t.isPathComplete(0));
		t.addPoint(1, p(2, 0), true);
		t.countCompleted();
		t.updateProgress();
		assertEquals(1, l.completedPipes);
		// Pipe 0 covers 3 cells and pipe 1's start 1 more, so 4 of 9 cells gives 44.
		assertEquals(4 * 100 / 9, l.completeness);
		t.pop(0);
		assertEquals(p(0, 1), t.peek(0));
		assertFalse(t.isPathComplete(0));
		l.moves = 5;
		t.reset();
		assertTrue(t.pointStacks[0].isEmpty() && t.pointStacks[1].isEmpty());
		// reset also zeroes moves and the completed-pipe count.
		assertEquals(0, l.moves + l.completedPipes);
	}

	@Test
	public void pathFinderJoinsNeighboursOrFindsTheShortestFreeWay() {
		MainActivity a = TestApp.start();
		GameState.gridSize = 3;
		GameTable t = new GameTable(a, null);
		// A . A
		// B . B
		// . . .
		t.level = level(p(0, 0), p(1, 0), p(0, 2), p(1, 2));
		// grid is indexed [x][y], so each drawn row above is one x: A at (0,0) and (0,2), B at
		// (1,0) and (1,2).
		t.grid = new CellView[3][3];
		for (int i = 0; i < 9; i++) t.grid[i / 3][i % 3] = new CellView(t, a);
		for (int i = 0; i < 4; i++) {
			Point e = t.level.endpoints[i / 2][i % 2];
			t.grid[e.x][e.y].setEndpoint(true);
			t.grid[e.x][e.y].selectColor(i % 2);
		}
		PathFinder near = new PathFinder(t, false), full = new PathFinder(t, true);
		// Paths come back target first; the near finder joins only adjacent cells and returns
		// empty otherwise.
		assertEquals(Arrays.asList(p(0, 1), p(0, 0)), near.findPath(p(0, 0), p(0, 1), t.grid, 0));
		assertTrue(near.findPath(p(0, 0), p(0, 2), t.grid, 0).isEmpty());
		assertEquals(Arrays.asList(p(0, 2), p(0, 1), p(0, 0)), full.findPath(p(0, 0), p(0, 2), t.grid, 0));
		// B's end at (1,0) blocks the direct way, so the route runs (0,0), (0,1), (1,1), (2,1),
		// (2,0).
		List<Point> around = new ArrayList<Point>(full.findPath(p(0, 0), p(2, 0), t.grid, 0));
		assertEquals(5, around.size());
		assertFalse(around.contains(p(1, 0)));
		t.grid[1][1].setDimmed(true);
		// With (1,1) dimmed, A has no way through and only the target comes back, while B still
		// goes round via x = 2 in five points.
		assertEquals(Arrays.asList(p(2, 0)), full.findPath(p(0, 0), p(2, 0), t.grid, 0));
		assertEquals(5, full.findPath(p(1, 0), p(1, 2), t.grid, 1).size());
		t.grid[1][1].setDimmed(false);
		t.level.flowState.addPoint(0, p(0, 0), true);
		t.level.flowState.addPoint(0, p(0, 1), false);
		assertEquals(1, full.findPath(p(0, 0), p(2, 0), t.grid, 0).size());
	}

	@Test
	public void prefsKeepTheBestScoreAndCompletenessAndRoundTripASolution() {
		TestApp.start();
		String k = "0020_regular";
		PuzzlePrefs.saveBestScore(k, 3, 7);
		PuzzlePrefs.saveBestScore(k, 3, 9);
		// A worse score doesn't replace the best, but a lower one does; completeness keeps the
		// higher value.
		assertEquals(7, PuzzlePrefs.getBestScore(k, 3));
		PuzzlePrefs.saveBestScore(k, 3, 5);
		assertEquals(5, PuzzlePrefs.getBestScore(k, 3));
		PuzzlePrefs.saveCompleteness(k, 3, 80);
		PuzzlePrefs.saveCompleteness(k, 3, 40);
		assertEquals(80, PuzzlePrefs.getCompleteness(k, 3));
		assertNull(PuzzlePrefs.loadSolution(k, 3));
		PathTracker s = level(p(0, 0), p(1, 1), p(0, 2), p(2, 1)).flowState;
		s.pointStacks[0].addAll(Arrays.asList(p(0, 0), p(0, 1), p(0, 2)));
		s.pointStacks[1].add(p(1, 1));
		PuzzlePrefs.saveSolution(k, 3, s);
		assertTrue(PuzzlePrefs.isSolutionSaved(k, 3));
		assertFalse(PuzzlePrefs.isSolutionSaved(k, 4));
		PathTracker back = PuzzlePrefs.loadSolution(k, 3);
		assertEquals(2, back.size);
		assertEquals(s.pointStacks[0], back.pointStacks[0]);
		assertEquals(s.pointStacks[1], back.pointStacks[1]);
	}

	@Test
	public void levelParserReadsLevelsAndNeedsTheRequiredAttributes() {
		TestApp.start();
		String xml = "<levels><level size=\"5\" id=\"1\" pointsets=\"2\" unlocked=\"true\"><pointset>0 0 4 4</pointset>"
				+ "<pointset>1 2 3 0</pointset></level>\n<level size=\"6\" id=\"2\" pointsets=\"1\"><pointset>0 1 2 3</pointset></level></levels>";
		List<Level> levels = new LevelParser(new ByteArrayInputStream(xml.getBytes())).getLevels();
		assertEquals(2, levels.size());
		Level a = levels.get(0), b = levels.get(1);
		// Pointset k supplies pipe k's two ends, pointsets gives the pipe count, and unlocked is
		// false when absent.
		assertEquals(Arrays.asList(5, 2, 6, 1), Arrays.asList(a.gridSize, a.pipeCount, b.gridSize, b.pipeCount));
		assertTrue(a.unlocked);
		assertFalse(b.unlocked);
		assertEquals(p(1, 2), a.endpoints[0][1]);
		assertEquals(p(3, 0), a.endpoints[1][1]);
		assertEquals(p(2, 3), b.endpoints[1][0]);
		// Without the pointsets attribute, construction fails with NumberFormatException.
		assertThrows(NumberFormatException.class, () -> new LevelParser(new ByteArrayInputStream(
				"<levels><level size=\"5\" id=\"1\"><pointset>0 0 1 1</pointset></level></levels>".getBytes())));
	}

	@Test
	public void everyShippedLevelHasItsSizeAndDistinctEndCellsOnTheGrid() {
		TestApp.start();
		for (int f = 0; f < 10; f++) {
			List<Level> levels = f < 5 ? GameState.levelsByPack[f] : GameState.timePackLevels[f - 5];
			assertTrue(levels.size() >= 20);
			for (int i = 0; i < levels.size(); i++) {
				Level l = levels.get(i);
				// Packs hold 30 levels per size from 5 upward, so pack level 95 is 8×8; timed pack
				// f − 5 is all f×f.
				int n = f < 5 ? 5 + i / 30 : f;
				assertEquals(n, l.gridSize);
				HashSet<Point> ends = new HashSet<>();
				for (Point[] row : l.endpoints)
					for (Point e : row) assertTrue(e.x >= 0 && e.y >= 0 && e.x < n && e.y < n && ends.add(e));
			}
		}
	}
}
