/*
 * Starts the app once and checks what a fresh start leaves. The main menu and background are
 * visible and settings are hidden, with the menu above the background on the screen stack. There
 * are five packs of 150 levels whose level 0 is unlocked, and five timed packs of at least 20
 * levels each.
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startsThroughGameAppToTheMainMenuWithAllLevelsLoaded() {
		MainActivity activity = TestApp.start();

		assertEquals(View.VISIBLE, activity.findViewById(ViewIds.main_menu).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(ViewIds.dynamic_background).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.settings).getVisibility());
		// peekScreen(0) is the top of the screen stack, 1 the screen beneath it.
		assertEquals(ViewIds.main_menu, MainActivity.peekScreen(0));
		assertEquals(ViewIds.dynamic_background, MainActivity.peekScreen(1));

		assertEquals(5, GameState.levelsByPack.length);
		for (int i = 0; i < 5; i++) {
			assertEquals(150, GameState.levelsByPack[i].size());
			assertTrue(PuzzlePrefs.isUnlocked(LevelPack.packKeys[i], 0));
		}
		assertEquals(5, GameState.timePackLevels.length);
		for (int i = 0; i < 5; i++) {
			assertTrue(GameState.timePackLevels[i].size() >= 20);
		}
	}
}
