/*
 * Time-challenge screen with a grid-size radio group and four time buttons tagged with their
 * seconds. Each refresh sets GameState.gridSize from the checked size and resets the level index.
 * It also shuffles that size's level list and shows the stored solved count for each time.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class TimePack extends LinearLayout implements FlagListener {

    private ArrayList<TButton> timeButtons;
    private ArrayList<TextView> timeLabels;
    private TButton backButton;
    private RadioGroup sizePicker;

    private RadioGroup.OnCheckedChangeListener sizeListener =  new SizeChangeListener(TimePack.this);
    private View.OnClickListener backListener =         new TimePackCloseListener(this);

    public TimePack(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lists are created before initViews because initViews fills them.
        timeButtons = new ArrayList();
        timeLabels = new ArrayList();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.time_pack_layout, this);
        backButton =        (TButton)       findViewById(ViewIds.go_back);
        backButton.setOnClickListener(backListener);
        sizePicker =        (RadioGroup)    findViewById(ViewIds.size_picker);
        sizePicker.setOnCheckedChangeListener(sizeListener);
        // The listener is attached first, so this default choice of size 5 reaches it.
        sizePicker.check(ViewIds.size5);

        timeButtons.add(                    (TButton)       findViewById(ViewIds.time30s));
        timeButtons.add(                    (TButton)       findViewById(ViewIds.time1m));
        timeButtons.add(                    (TButton)       findViewById(ViewIds.time2m));
        timeButtons.add(                    (TButton)       findViewById(ViewIds.time4m));
        timeLabels.add(                   (TextView)                  findViewById(ViewIds.time30tv));
        timeLabels.add(                   (TextView)                  findViewById(ViewIds.time1tv));
        timeLabels.add(                   (TextView)                  findViewById(ViewIds.time2tv));
        timeLabels.add(                   (TextView)                  findViewById(ViewIds.time4tv));
        int timeToPlay = 30;
        // timeToPlay doubles per button, pairing 30, 60, 120 and 240 seconds with the buttons in
        // the order added above.
        for (int i = 0; i < timeButtons.size(); i++) {
            timeButtons.get(i).setIndex(timeToPlay);
            timeButtons.get(i).setOnClickListener(new TimePackLevelListener(this, timeToPlay));
            timeToPlay *= 2;
        }

        onValueChanged(false);
    }
    
    @Override
    public void onValueChanged(boolean fwd) {
		int viewId = sizePicker.getCheckedRadioButtonId();

		// An ID matching none of these branches leaves gridSize at its previous value.
		if(viewId == ViewIds.size5)
		{
			GameState.gridSize = 5;
		}
		else if(viewId == ViewIds.size6)
		{
			GameState.gridSize = 6;
		}
		else if(viewId == ViewIds.size7)
		{
			GameState.gridSize = 7;
		}
		else if(viewId == ViewIds.size8)
		{
			GameState.gridSize = 8;
		}
		else if(viewId == ViewIds.size9)
		{
			GameState.gridSize = 9;
		}
		GameState.levelIndex = 0;
		// The lists are indexed from size 5, so size 5 uses slot 0 and size 9 slot 4; the shuffle
		// happens on every refresh.
		Collections.shuffle(GameState.timePackLevels[GameState.gridSize - 5]);
        for (int i = 0; i < timeLabels.size(); i++) {
            int solvedCount = PuzzlePrefs.getSolvedCount(GameState.gridSize, timeButtons.get(i).getIndex());
            // A count of zero shows a dash; a count of 3 shows "3 solved".
            timeLabels.get(i).setText(solvedCount == 0 ? "-" : solvedCount + " solved");
        }
    }
}
