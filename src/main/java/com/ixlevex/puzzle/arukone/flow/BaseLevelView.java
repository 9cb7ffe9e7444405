/*
 * Abstract level screen that forwards flag changes to its game table and shows an ad in the
 * adHolder frame when the flag turns true. The constructor wires four click listeners. The three
 * level-move listeners each call the subclass's saveProgress and then a table method. The menu
 * listener goes back and hides the ad.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlevex.support.ads.AdManager;

abstract public class BaseLevelView extends LinearLayout implements FlagListener
{
	protected GameTable table;
	protected int adHolder;
	AdManager ads = new AdManager(0);
	protected OnClickListener menuListener;
	protected OnClickListener nextLevelListener;
	protected OnClickListener previousLevelListener;
	protected OnClickListener restartLevelListener;

	public BaseLevelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.menuListener = new MenuClickListener(this);
		this.nextLevelListener = new RestartClickListener(this);
		this.previousLevelListener = new HintClickListener(this);
		this.restartLevelListener = new UndoClickListener(this);
	}
	protected abstract void saveProgress();
	private Activity getActivity()
	{
		// Assumes the view's context is an Activity, otherwise the cast throws.
		return (Activity)getContext();
	}
	@Override
	public void onValueChanged(boolean playing)
	{
		table.onValueChanged(playing);
		
		if(playing)
			showAd(this.adHolder);
	}

	protected void hideOnSmallScreen(int resId)
	{
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		
		// Height over width: 1024x768 gives 1.33 and hides the view, while 800x480 gives 1.67 and
		// keeps it.
		double rAspect = (double)dm.heightPixels / dm.widthPixels;
		
		if(rAspect >= 1.3 && rAspect < 1.5)
			findViewById(resId).setVisibility(View.GONE);

	}
	/**
	 * layout must be the id of a FrameLayout. onValueChanged passes the adHolder field as that id.
	 */
	protected void showAd(int layout)
	{
		FrameLayout frameLayout = (FrameLayout)findViewById(layout);		
		this.ads.show(getActivity(), frameLayout, null);
	}
}
