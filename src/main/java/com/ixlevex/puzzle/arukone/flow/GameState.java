/*
 * Static game state shared by the whole app: screen size, colour palette and labels, the selected
 * pack and level, UI flags, and all parsed level lists. loadResources must run first, because
 * getLevel, getCurrentLevel and randomColor read fields it fills. A level is looked up by matching
 * packName against LevelPack.packKeys to pick the list in levelsByPack, then indexing that list.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.ixlevex.util.codec.StreamDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GameState {

	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int gridSize = 0;
	public static int[] colors = null;
	public static String[] labels = null;
	public static String packName = null;
	public static String packTitle = null;

	public static int packColor = 0;
	public static int selectedTable = 0;	
	public static int levelIndex = 0;

	/**
	 * Indexed like LevelPack.packKeys: entry i holds the levels of pack i.
	 */
	public static ArrayList<Level>[] levelsByPack = null;
	/**
	 * Five lists, one for each grid size from 5 to 9: entry i is read from timepack(i+5).xml, so
	 * the index for a size is gridSize - 5.
	 */
	public static ArrayList<Level>[] timePackLevels = null;
	public static boolean menuOpen = false;
	public static boolean gamePaused = false;
	public static boolean tutorialShown = false;
	public static boolean levelFinished = false;
	public static boolean backgroundStopped = false;
	
	/**
	 * Seconds of the current timed run, kept so a restart can begin with the same limit.
	 */
	public static int timeLimit = 0;
	public static int gameType = -1;
	
	/**
	 * Linear search over LevelPack.packKeys; returns -1 when packName matches no key.
	 */
	public static int findPackIndex() {
		for (int i = 0; i < LevelPack.packKeys.length; i++) {
			if (LevelPack.packKeys[i].compareTo(packName) == 0)
				return i;
		}

		return -1;
	}

	/*får bana*/
	public static Level getLevel(int i) {
		return levelsByPack[findPackIndex()].get(i);
	}
	
	/**Läser skärmmått, färger, etiketter och alla banpaket från assets */
	public static void loadResources(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		String[] colorStrings = activity.getResources().getStringArray(
				ColorIds.colors);
		// Each palette string goes through Color.parseColor, so it must be in a form that method
		// accepts, such as #RRGGBB.
		colors = new int[colorStrings.length];
		for (int i = 0; i < colorStrings.length; i++) {
			colors[i] = Color.parseColor(colorStrings[i]);
		}

		labels = activity.getResources().getStringArray(ColorIds.labels);
		levelsByPack = new ArrayList[LevelPack.packKeys.length];
		for (int i = 0; i < levelsByPack.length; i++) {
			levelsByPack[i] = new ArrayList();
			LevelParser currentParser = null;
			try {
				// Each pack asset is named after its key plus .xml and is decoded through
				// StreamDecoder before LevelParser reads it.
				InputStream file = activity.getAssets().open(
						LevelPack.packKeys[i] + ".xml");
				InputStream inputStream;
				inputStream = (new StreamDecoder("ePAwVpm+qZ6/YGs91cTMrgUqs4rQWkxQ", "rfFbMokWqCI=")).decode(file);
				currentParser = new LevelParser(inputStream);
				inputStream.close();
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			levelsByPack[i] = currentParser.getLevels();
			// Levels marked unlocked in the asset file are unlocked again on every load.
			for (int j = 0; j < levelsByPack[i].size(); j++)
				if (levelsByPack[i].get(j).unlocked)
					PuzzlePrefs.setUnlocked(LevelPack.packKeys[i], j);
		}

		// Timed levels cover grid sizes 5 through 9: loop index 0 reads timepack5.xml and index 4
		// reads timepack9.xml.
		timePackLevels = new ArrayList[5];

		for (int i = 0; i < 5; i++) {
			timePackLevels[i] = new ArrayList();
			LevelParser currentParser = null;
			try {
				InputStream file = activity.getAssets().open(
						"timepack" + (i + 5) + ".xml");
				InputStream inputStream;
				inputStream = (new StreamDecoder("ePAwVpm+qZ6/YGs91cTMrgUqs4rQWkxQ",
						"rfFbMokWqCI=")).decode(file);
				currentParser = new LevelParser(inputStream);
				inputStream.close();
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			timePackLevels[i] = currentParser.getLevels();
		}
	}

	public static Level getCurrentLevel() {
		return levelsByPack[findPackIndex()].get(levelIndex);
	}

	public static int randomColor() {
		// Math.random is below 1, so for a non-empty palette the index lies from 0 to
		// colors.length - 1; 8 colours give 0 to 7.
		return colors[(int) (Math.random() * colors.length)];
	}
}
