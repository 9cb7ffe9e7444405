/*
 * On click, calls MainActivity.goBack(true), then hides the ad held by the level view.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class MenuClickListener implements View.OnClickListener
{
	final BaseLevelView levelView;

	MenuClickListener(BaseLevelView levelView)
	{
		this.levelView = levelView;
	}
	public void onClick(View v)
	{
		MainActivity.goBack(true);
		this.levelView.ads.hide();
	}

}
