/*
 * Back button handler for the pack screen; a click only calls MainActivity.goBack(true).
 */
package com.ixlevex.puzzle.arukone.flow;

import android.view.View;

class PackBackClickListener implements View.OnClickListener
{
	final LevelPack pack;

	PackBackClickListener(LevelPack pack)
	{
		this.pack = pack;
	}
	public void onClick(View v)
	{
		MainActivity.goBack(true);
	}
}
