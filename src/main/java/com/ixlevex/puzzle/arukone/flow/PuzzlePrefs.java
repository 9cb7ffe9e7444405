package com.ixlevex.puzzle.arukone.flow;

import android.content.SharedPreferences;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * Static wrapper over SharedPreferences. init must run first, since prefs and editor start out
 * null. Every public write commits at once.
 */
public class PuzzlePrefs {
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;

    public static int getSolvedCount(int currentLevelPack, int gameLevel) {
        // The key is pack, then level, then "solved_key", with no separator: pack 2 and level 5
        // give "25solved_key". A missing key reads as 0.
        return prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(new StringBuilder(String.valueOf(currentLevelPack)).toString(), gameLevel))).append("solved_key").toString(), 0);
    }

    public static void saveSolvedCount(int currentLevelPack, int gameLevel, int countSolved) {
        // Keeps the larger of the stored and new counts, so the value never goes down.
        editor.putInt(new StringBuilder(String.valueOf(keyPrefix(new StringBuilder(String.valueOf(currentLevelPack)).toString(), gameLevel))).append("solved_key").toString(), Math.max(getSolvedCount(currentLevelPack, gameLevel), countSolved));
        editor.commit();
    }

    public static void init(SharedPreferences sharedPreferences, SharedPreferences.Editor preferenceEditor) {
        prefs = sharedPreferences;
        editor = preferenceEditor;
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveCompleteness(String fileName, int level, int screenId) {
        // Keeps only the higher value. The key spelling must match the one in getCompleteness for
        // stored values to read back.
        editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("completness_key").toString(), Math.max(screenId, getCompleteness(fileName, level)));
        editor.commit();
    }

    /**
     * Writes the list size, then each x and y under keys such as prefix + "l2x0". This does not
     * commit; the caller must.
     */
    private static void saveLevelPoints(String fileName, int level, int index, ArrayList<Point> pointList) {
        editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("listsize_key").toString(), pointList.size());
        for (int i = 0; i < pointList.size(); i++) {
            editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("x").append(i).toString(), ((Point) pointList.get(i)).x);
            editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("y").append(i).toString(), ((Point) pointList.get(i)).y);
        }
    }

    public static void saveSolution(String fileName, int screenId, PathTracker solution) {
        // Writes the stack count, every stack, and then the saved flag, all in one commit, so the
        // flag is never committed without the points.
        editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, screenId))).append("pointsets_key").toString(), solution.size);
        for (int i = 0; i < solution.size; i++) {
            saveLevelPoints(fileName, screenId, i, solution.pointStacks[i]);
        }
        editor.putBoolean(new StringBuilder(String.valueOf(keyPrefix(fileName, screenId))).append("solutionsaved_key").toString(), true);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Lower is better and 0 means no score yet. With 0 stored, counts 7 saves 7; with 7 stored,
     * counts 9 keeps 7. A counts of 0 is saved as 0 and reads as unset.
     */
    public static void saveBestScore(String fileName, int level, int counts) {
        int score = getBestScore(fileName, level);
        if (score == 0) {
            score = counts;
        }
        editor.putInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("bestscore_key").toString(), Math.min(counts, score));
        editor.commit();
    }

    public static boolean isUnlocked(String fileName, int level) {
        return prefs.getBoolean(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("unlocked_key").toString(), false);
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return prefs.getBoolean(plainKey(key), defaultValue);
    }

    private static String plainKey(String key) {
        return key;
    }

    private static ArrayList<Point> loadLevelPoints(String fileName, int level, int index) {
        ArrayList<Point> pointList = new ArrayList<>();
        // A missing size gives an empty list, and missing coordinates read as 0.
        int listSize = prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("listsize_key").toString(), 0);
        for (int i = 0; i < listSize; i++) {
            int x = prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("x").append(i).toString(), 0);
            int y = prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("l").append(index).append("y").append(i).toString(), 0);
            pointList.add(new Point(x, y));
        }
        return pointList;
    }

    public static void setUnlocked(String fileName, int level) {
        editor.putBoolean(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("unlocked_key").toString(), true);
        editor.commit();
    }

    public static int getBestScore(String fileName, int level) {
        return prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("bestscore_key").toString(), 0);
    }

    public static int getCompleteness(String fileName, int level) {
        return prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, level))).append("completness_key").toString(), 0);
    }

    public static boolean isSolutionSaved(String fileName, int screenId) {
        return prefs.getBoolean(new StringBuilder(String.valueOf(keyPrefix(fileName, screenId))).append("solutionsaved_key").toString(), false);
    }

    /**
     * Returns null unless the saved flag is set. A missing stack count falls back to 1.
     */
    public static PathTracker loadSolution(String fileName, int screenId) {
        PathTracker solution = null;
        if (isSolutionSaved(fileName, screenId)) {
            int pointStacksSize = prefs.getInt(new StringBuilder(String.valueOf(keyPrefix(fileName, screenId))).append("pointsets_key").toString(), 1);
            solution = new PathTracker(null, pointStacksSize);
            for (int i = 0; i < pointStacksSize; i++) {
                solution.pointStacks[i] = loadLevelPoints(fileName, screenId, i);
            }
        }
        return solution;
    }

    /**
     * Plain concatenation: "pack" and 12 give "pack12".
     */
    private static String keyPrefix(String preferencesKey, int screenId) {
        return new StringBuilder(String.valueOf(preferencesKey)).append(screenId).toString();
    }
}
