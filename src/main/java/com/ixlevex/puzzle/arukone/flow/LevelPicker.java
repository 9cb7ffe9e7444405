/*
 * Level picker screen whose layout is chosen by the current pack name and rebuilt only when that
 * pack changes. On each show, onValueChanged compares the static currentPack with
 * GameState.packName. If they differ, it inflates the layout again and rewires the back button,
 * pager and size radio group. It then tints the title with the pack color and passes the direction
 * on to the pager.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public class LevelPicker extends LinearLayout implements FlagListener {

    private TButton backButton;
    HorizontalPager pager;

    RadioGroup screenPicker;
    
    private TextView titleView;
    private View.OnClickListener backListener =                 new PickerButtonListener(this);
    private RadioGroup.OnCheckedChangeListener screenPickerListener =   new LevelSizeListener(this);
    private final IndexChangeListener pagerListener =                   new LevelSizeSetter(this);
    public static String currentPack;

    public LevelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
    	Context ctx = getContext();
    	// The layout is looked up by name at run time, so each pack needs a layout resource named
    	// "zpack_" followed by its pack name.
    	int id = ctx.getResources().getIdentifier("zpack_" + GameState.packName, "layout", ctx.getPackageName());
        LayoutInflater.from(ctx).inflate(id, this);

        backButton =        (TButton)       findViewById(ViewIds.go_back);
        backButton.setOnClickListener(backListener);

        titleView =         (TextView)      findViewById(ViewIds.level_picker_title);
        pager =             (HorizontalPager)   findViewById(ViewIds.horizontal_pager);
        pager.setOnScreenSwitchListener(pagerListener);

        screenPicker =      (RadioGroup)    findViewById(ViewIds.screen_picker);
        screenPicker.setOnCheckedChangeListener(screenPickerListener);
    }
    
    @Override
    public void onValueChanged(boolean fwd) {
        // titleView is null before the first build, so a new instance rebuilds even when the
        // static currentPack already matches.
        if (currentPack == null || currentPack.compareTo(GameState.packName) != 0 || titleView == null) {
            // Old children are removed first so the new pack's views replace the previous ones
            // instead of being added after them.
            removeAllViews();
            initViews();
            currentPack = GameState.packName;
        }
    	
        titleView.setTextColor(GameState.packColor);
        pager.onValueChanged(fwd);
    }
    

}
