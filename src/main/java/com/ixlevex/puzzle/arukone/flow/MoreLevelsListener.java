/*
 * Click handler that opens a prefilled feedback email asking for more levels, using the level pack
 * view's context.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

import com.ixlevex.support.CommonUtils;

class MoreLevelsListener implements View.OnClickListener {
    
    /**
     * Kept only to supply the context for the email.
     */
    final LevelPack levelPack;
    
    MoreLevelsListener(LevelPack levelPack) {
    	this.levelPack = levelPack;
    }

	@Override
	public void onClick(View v) {
		CommonUtils.sendFeedbackEmail(levelPack.getContext(), "levels@mail.example",
                "Give me more Levels!", "I like the app, so send me more levels to unlock!", null);
		
	}
    
}
