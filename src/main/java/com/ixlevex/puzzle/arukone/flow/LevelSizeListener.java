/*
 * Turns the checked button, radio_s_0 to radio_s_4, into LevelPicker pager page 0 to 4, scrolling
 * there smoothly.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.RadioGroup;

class LevelSizeListener implements RadioGroup.OnCheckedChangeListener {
    final LevelPicker levelPicker;

    LevelSizeListener(LevelPicker levelPicker) {
        this.levelPicker = levelPicker;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves the pager where it is.
        if (checkedId == ViewIds.radio_s_0) {
            levelPicker.pager.setCurrentItem(0, true);
        } else if (checkedId == ViewIds.radio_s_1) {
            levelPicker.pager.setCurrentItem(1, true);
        } else if (checkedId == ViewIds.radio_s_2) {
            levelPicker.pager.setCurrentItem(2, true);
        } else if (checkedId == ViewIds.radio_s_3) {
            levelPicker.pager.setCurrentItem(3, true);
        } else if (checkedId == ViewIds.radio_s_4) {
            levelPicker.pager.setCurrentItem(4, true);
        }
    }
}
