/*
 * Exits the app through MainActivity.exitApp() whenever its callback fires, ignoring the result
 * passed in.
 */
package com.ixlevex.puzzle.arukone.flow;

import com.ixlevex.support.ResultCallback;

class ExitFinishListener implements ResultCallback {
    final MainActivity mainActivity;

    ExitFinishListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResult(Object result) {
        this.mainActivity.exitApp();
    }
}
