/*
 * Text view used as a button that remembers its resting text color and can carry a pack name and
 * an index as tags. initColor stores that color and attaches the touch listener, and
 * onValueChanged restores it.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TButton extends TextView implements FlagListener {
    int normalColor;

    private String pack;
    private int index;    
    private View.OnTouchListener touchListener = new ButtonTouchListener(this);

    public TButton(Context context) {
		super(context);
		normalColor = Color.GRAY;
		initColor();
	}

	public TButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = Color.GRAY;
        initColor();
    }

    public TButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor forces wrap-content frame parameters and a single line of text.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setMaxLines(1);
        normalColor = Color.GRAY;
        initColor();
    }

    public void initColor() {
        // Reads the color after super has applied the XML attributes, which replaces the gray set
        // in each constructor.
        normalColor = getCurrentTextColor();
        setOnTouchListener(touchListener);
    }
    
    @Override
    public void onValueChanged(boolean fromMenu) {    	
        setTextColor(normalColor);
    }

    public int getIndex() {
        return index;
    }

    public String getPack() {
        return pack;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

}
