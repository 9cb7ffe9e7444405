/*
 * Opens the URL given at construction with an ACTION_VIEW intent started from the menu's context.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlevex.support.CommonUtils;

class LinkButtonListener implements View.OnClickListener {
    final MainMenu mainMenu;
    private final String url;

    LinkButtonListener(MainMenu mainMenu, String url) {
        this.mainMenu = mainMenu;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Reset before startActivity, which throws ActivityNotFoundException if no app handles the
        // URI.
        CommonUtils.toastShowing = false;
        this.mainMenu.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
