/*
 * Handles a LevelPicker click by calling MainActivity.goBack(true); neither the clicked view nor
 * the stored picker is read.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class PickerButtonListener implements View.OnClickListener {
    final LevelPicker levelPicker;

    PickerButtonListener(LevelPicker levelPicker) {
        this.levelPicker = levelPicker;
    }

    @Override
    public void onClick(View v) {
        MainActivity.goBack(true);
    }
}
