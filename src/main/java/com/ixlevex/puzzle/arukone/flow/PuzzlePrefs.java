/*
 * Stores puzzle progress in SharedPreferences through static methods that share one reader and one
 * editor, so init must run before any other call or the null fields throw NullPointerException.
 * Most keys are a name followed directly by a number, then a fixed suffix. Writes that track
 * progress keep the better value: solved counts and completeness only rise, and best scores only
 * fall once set. Solutions are saved as one point list per path and are read back into a
 * PathTracker only when their saved flag is present.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.SharedPreferences;
import android.graphics.Point;

import java.util.ArrayList;

public class PuzzlePrefs {
    /**
     * Both are null until init runs, and every method here dereferences one of them.
     */
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;

    public static int getSolvedCount(int gridSize, int seconds) {
        // The key is grid size, then seconds, then "solved_key", with no separator: size 5 and 30
        // seconds give "530solved_key". A missing key reads as 0.
        return prefs.getInt(keyPrefix(String.valueOf(gridSize), seconds) + "solved_key", 0);
    }

    public static void saveSolvedCount(int gridSize, int seconds, int solvedCount) {
        // Keeps the larger of the stored and new counts, so a worse run never lowers the record:
        // with 4 stored, saving 3 keeps 4.
        editor.putInt(keyPrefix(String.valueOf(gridSize), seconds) + "solved_key", Math.max(getSolvedCount(gridSize, seconds), solvedCount));
        // commit writes to storage synchronously before it returns.
        editor.commit();
    }

    public static void init(SharedPreferences sharedPreferences, SharedPreferences.Editor preferenceEditor) {
        prefs = sharedPreferences;
        editor = preferenceEditor;
    }

    /**
     * Uses the key exactly as given, with no level prefix, and commits at once.
     */
    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveCompleteness(String fileName, int level, int completeness) {
        // The key suffix is spelled completness_key; changing it would orphan values already
        // stored under that name.
        editor.putInt(keyPrefix(fileName, level) + "completness_key", Math.max(completeness, getCompleteness(fileName, level)));
        editor.commit();
    }

    private static void saveLevelPoints(String fileName, int level, int index, ArrayList<Point> pointList) {
        // For file pack, level 3 and index 1, this writes pack3l1listsize_key, then pack3l1x0,
        // pack3l1y0 and so on for each point. There is no commit here, so saveSolution's single
        // commit covers it.
        editor.putInt(keyPrefix(fileName, level) + "l" + index + "listsize_key", pointList.size());
        for (int i = 0; i < pointList.size(); i++) {
            editor.putInt(keyPrefix(fileName, level) + "l" + index + "x" + i, pointList.get(i).x);
            editor.putInt(keyPrefix(fileName, level) + "l" + index + "y" + i, pointList.get(i).y);
        }
    }

    public static void saveSolution(String fileName, int level, PathTracker solution) {
        // The stack count goes first so loadSolution knows how many lists to read back.
        editor.putInt(keyPrefix(fileName, level) + "pointsets_key", solution.size);
        for (int i = 0; i < solution.size; i++) {
            saveLevelPoints(fileName, level, i, solution.pointStacks[i]);
        }
        // The flag goes into the same commit as the points; loadSolution reads nothing until it is
        // true.
        editor.putBoolean(keyPrefix(fileName, level) + "solutionsaved_key", true);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key) {
        // An absent key reads as 0.
        return prefs.getInt(key, 0);
    }

    /**
     * Lower is better and 0 means no score yet. With 0 stored, moves 7 saves 7; with 7 stored,
     * moves 9 keeps 7. A moves of 0 is saved as 0 and reads as unset.
     */
    public static void saveBestScore(String fileName, int level, int moves) {
        int score = getBestScore(fileName, level);
        if (score == 0) {
            score = moves;
        }
        editor.putInt(keyPrefix(fileName, level) + "bestscore_key", Math.min(moves, score));
        editor.commit();
    }

    public static boolean isUnlocked(String fileName, int level) {
        return prefs.getBoolean(keyPrefix(fileName, level) + "unlocked_key", false);
    }

    /**
     * Unlike getBoolean, the caller chooses the value returned when the key is absent.
     */
    public static boolean getFlag(String key, boolean defaultValue) {
        return prefs.getBoolean(plainKey(key), defaultValue);
    }

    private static String plainKey(String key) {
        return key;
    }

    private static ArrayList<Point> loadLevelPoints(String fileName, int level, int index) {
        ArrayList<Point> pointList = new ArrayList<>();
        // An absent size reads as 0 and yields an empty list, and absent coordinates read as 0.
        int listSize = prefs.getInt(keyPrefix(fileName, level) + "l" + index + "listsize_key", 0);
        for (int i = 0; i < listSize; i++) {
            int x = prefs.getInt(keyPrefix(fileName, level) + "l" + index + "x" + i, 0);
            int y = prefs.getInt(keyPrefix(fileName, level) + "l" + index + "y" + i, 0);
            pointList.add(new Point(x, y));
        }
        return pointList;
    }

    public static void setUnlocked(String fileName, int level) {
        editor.putBoolean(keyPrefix(fileName, level) + "unlocked_key", true);
        editor.commit();
    }

    public static int getBestScore(String fileName, int level) {
        return prefs.getInt(keyPrefix(fileName, level) + "bestscore_key", 0);
    }

    public static int getCompleteness(String fileName, int level) {
        return prefs.getInt(keyPrefix(fileName, level) + "completness_key", 0);
    }

    public static boolean isSolutionSaved(String fileName, int level) {
        return prefs.getBoolean(keyPrefix(fileName, level) + "solutionsaved_key", false);
    }

    public static PathTracker loadSolution(String fileName, int level) {
        PathTracker solution = null;
        // Returns null when no solution flag is stored.
        if (isSolutionSaved(fileName, level)) {
            // An absent count defaults to 1, unlike the other reads here, which default to 0.
            int pointStacksSize = prefs.getInt(keyPrefix(fileName, level) + "pointsets_key", 1);
            solution = new PathTracker(null, pointStacksSize);
            for (int i = 0; i < pointStacksSize; i++) {
                // Each slot is overwritten with the list read back from storage, in the order it
                // was saved.
                solution.pointStacks[i] = loadLevelPoints(fileName, level, i);
            }
        }
        return solution;
    }

    /**
     * Plain concatenation: pack and 3 give pack3, which the other keys in this class then extend
     * with their suffixes.
     */
    private static String keyPrefix(String preferencesKey, int level) {
        return preferencesKey + level;
    }
}
