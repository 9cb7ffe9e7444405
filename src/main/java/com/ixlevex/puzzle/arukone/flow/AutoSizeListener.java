/*
 * Receives a TextView's text size before and after an automatic fit.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.widget.TextView;

public interface AutoSizeListener 
{

	void onTextSizeChanged(final TextView textView, float oldSize, float newSize);
}
