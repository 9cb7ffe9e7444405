package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class LevelPackButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;

    LevelPackButtonListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void onClick(View v) {
        // Set before showScreen, so gameType is already 1 while the pack screen is shown.
        GameState.gameType = 1;
        MainActivity.showScreen(ViewIds.level_pack, true, true);
    }
}
