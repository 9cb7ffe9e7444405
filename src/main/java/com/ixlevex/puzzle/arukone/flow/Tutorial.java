/*
 * Tutorial overlay that inflates a fixed layout and sends touches on itself to
 * TutorialTouchConsumer.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class Tutorial extends LinearLayout implements FlagListener {
    
    public Tutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setOnTouchListener(new TutorialTouchConsumer(this));
    }
    
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.tutorial_layout, this);
    }
    
    /**
     * Nothing on this screen changes between shows, so a refresh does nothing.
     */
    @Override
    public void onValueChanged(boolean fwd) {}
}
