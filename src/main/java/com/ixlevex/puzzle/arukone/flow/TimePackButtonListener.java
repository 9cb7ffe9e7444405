package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class TimePackButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;

    TimePackButtonListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void onClick(View v) {
        // Set before showScreen, so gameType is already 2 while the time screen is shown.
        GameState.gameType = 2;
        MainActivity.showScreen(ViewIds.time_pack, true, true);
    }
}
