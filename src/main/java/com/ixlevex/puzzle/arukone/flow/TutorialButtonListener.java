/*
 * Shows the tutorial screen through MainActivity.showScreen with both flags true, ignoring the
 * clicked view and the stored menu.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class TutorialButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;

    TutorialButtonListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showScreen(ViewIds.tutorial, true, true);
    }
}
