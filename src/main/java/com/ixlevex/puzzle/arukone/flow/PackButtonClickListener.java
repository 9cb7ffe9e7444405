/*
 * Copies the clicked button's pack name, title and text color into GameState, then opens the level
 * picker; the clicked view must be a TButton.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class PackButtonClickListener implements View.OnClickListener
{
	final LevelPack pack;

	PackButtonClickListener(LevelPack pack)
	{
		this.pack = pack;
	}
	public void onClick(View v)
	{
		GameState.packName = ((TButton)v).getPack();
		GameState.packTitle = (String)((TButton)v).getText();
		GameState.packColor = ((TButton)v).getCurrentTextColor();
		MainActivity.showScreen(ViewIds.level_picker, true, true);
	}
}
