/*
 * Routes AsyncTask callbacks through named helpers: doInBackground calls loadInBackground, and
 * onPostExecute calls onLevelLoaded, which hands a LoadResultRunnable to the activity.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads preferences and game resources on a worker thread, then calls
 * MainActivity.initialize() once both are done.
 */
class LevelLoadTask extends AsyncTask<Activity, Void, Void> {
    final MainActivity mainActivity;

    LevelLoadTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    protected Void loadInBackground(Activity... params) {
        this.mainActivity.loadPreferences();
        // At least one Activity must be passed to execute; with none, params[0] throws
        // ArrayIndexOutOfBoundsException on the worker thread.
        GameState.loadResources(params[0]);
        return null;
    }

    public void onLevelLoaded(Void result) {
        // onPostExecute already runs on the UI thread, so runOnUiThread runs the Runnable at once
        // instead of posting it.
        this.mainActivity.runOnUiThread(new LoadResultRunnable(this));
    }

    @Override
    protected Void doInBackground(Activity... params) {
        return loadInBackground(params);
    }

    @Override
    public void onPostExecute(Void result) {
        onLevelLoaded(result);
    }
}
