/*
 * Opens the settings screen by passing ViewIds.settings to MainActivity.showScreen with both flags
 * true; the view and the menu are not read.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class SettingsButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;

    SettingsButtonListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showScreen(ViewIds.settings, true, true);
    }
}
