/*
 * Shows a long toast asking for support whenever nextInt(3) on the shared CommonUtils random
 * returns 0.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.widget.Toast;

import com.ixlevex.support.CommonUtils;
import com.ixlevex.support.ResultCallback;

class ExitWarningListener implements ResultCallback {
    final MainActivity mainActivity;

    ExitWarningListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResult(Object result) {
        if (CommonUtils.random.nextInt(3) == 0) {
            // result is cast to Context only on this branch, so a non-Context value fails only
            // when the toast is due.
            Toast.makeText((Context) result, "Please support us before exiting the game!", Toast.LENGTH_LONG).show();
        }
    }
}
