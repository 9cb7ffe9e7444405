/*
 * Pack-selection menu: it inflates its layout and wires the back and more buttons. For each key in
 * packKeys it finds the button named "pack" + key + "_button", gives it that key and attaches the
 * shared pack click listener. onValueChanged does nothing.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class LevelPack extends LinearLayout implements FlagListener {
	private TButton goBackButton;
	private TButton moreButton;
	
	public static String[] packKeys={
		"0010_starter",
		"0020_regular",
		"0030_feeltheflow",
		"0040_largeflowpart1",
		"0041_largeflowpart2",
	};

	public LevelPack(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		Context c = getContext();
		LayoutInflater inflater = LayoutInflater.from(c);
		inflater.inflate(LayoutIds.level_pack_layout, this);
		goBackButton = (TButton) findViewById(ViewIds.go_back);
		goBackButton.setOnClickListener(goBackListener);
		moreButton = (TButton) findViewById(ViewIds.btn_more_content);
		moreButton.setOnClickListener(moreListener );

		for(int i=0;i<packKeys.length;i++){
			String pack = packKeys[i];
			// Ids are resolved by name at run time; for example, key "0010_starter" looks up
			// "pack0010_starter_button". A name that is not found yields id 0, so every key needs
			// a matching button in the layout.
			int btnPack = c.getResources().getIdentifier("pack" + pack+"_button", "id", c.getPackageName());
			TButton btn = (TButton)findViewById(btnPack);
			btn.setPack(pack);
			btn.setOnClickListener(packClickListener);
		}
	}

	private View.OnClickListener goBackListener = new PackBackClickListener(this);

	View.OnClickListener packClickListener = new PackButtonClickListener(this);

	private View.OnClickListener moreListener = new MoreLevelsListener(this);
	

	@Override
	public void onValueChanged(boolean newValue) {
	}
}
