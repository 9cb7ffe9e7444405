/*
 * Callback that receives a new int index through onIndexChanged.
 */
package com.ixlevex.puzzle.arukone.flow;

public interface IndexChangeListener
{
	void onIndexChanged(int index);
}
