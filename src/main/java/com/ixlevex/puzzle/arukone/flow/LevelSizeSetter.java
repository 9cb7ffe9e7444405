/*
 * Mirrors a page index back onto the LevelPicker radio group, checking radio_s_0 to radio_s_4 for
 * indexes 0 to 4, the opposite direction to LevelSizeListener.
 */
package com.ixlevex.puzzle.arukone.flow;

class LevelSizeSetter implements IndexChangeListener {
    final LevelPicker levelPicker;

    LevelSizeSetter(LevelPicker levelPicker) {
        this.levelPicker = levelPicker;
    }

    @Override
    public void onIndexChanged(int currentIndex) {
        switch (currentIndex) {
            case 0:
                this.levelPicker.screenPicker.check(ViewIds.radio_s_0);
                break;
            case 1:
                this.levelPicker.screenPicker.check(ViewIds.radio_s_1);
                break;
            case 2:
                this.levelPicker.screenPicker.check(ViewIds.radio_s_2);
                break;
            case 3:
                this.levelPicker.screenPicker.check(ViewIds.radio_s_3);
                break;
            case 4:
                this.levelPicker.screenPicker.check(ViewIds.radio_s_4);
                break;
            // Indexes outside 0 to 4, such as 5 or -1, return without touching the group, so the
            // previous button stays checked.
            default:
                return;
        }
    }
}
