package com.ixlevex.puzzle.arukone.flow;

import android.widget.TextView;

// Notified when an auto-sized TextView changes its text size
public interface AutoSizeCallback 
{
	/**
	 * Both sizes are in px. oldSize is the paint size from before fitting.
	 */
	void onTextSizeChanged(final TextView textView, float oldSize, float newSize);
}
