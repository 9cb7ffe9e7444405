/*
 * Opens a developer page for a fixed developer name through StoreLinks.openDeveloperPage, using
 * the clicked view's context rather than the stored MainMenu.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

import com.ixlevex.support.StoreLinks;

class ShareButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;

    ShareButtonListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void onClick(View v) {
        StoreLinks.openDeveloperPage(v.getContext(), "Example Studio");
    }
}
