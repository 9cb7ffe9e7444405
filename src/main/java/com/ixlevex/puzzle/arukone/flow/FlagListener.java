/*
 * Callback interface for code that is told when a boolean flag changes value.
 */
package com.ixlevex.puzzle.arukone.flow;

public interface FlagListener {
	public void onValueChanged(boolean newValue);
}
