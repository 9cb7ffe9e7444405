/*
 * Calls MainActivity.initialize() by way of the task that created it, reaching the activity
 * through the task's field.
 */
package com.ixlevex.puzzle.arukone.flow;

class LoadResultRunnable implements Runnable {
    final LevelLoadTask levelLoadTask;

    LoadResultRunnable(LevelLoadTask levelLoadTask) {
        this.levelLoadTask = levelLoadTask;
    }

    @Override
    public void run() {
        this.levelLoadTask.mainActivity.initialize();
    }
}
