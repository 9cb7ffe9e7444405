/*
 * Main menu screen that inflates its layout, wires each button to its listener and subscribes to a
 * news feed. The three text buttons are reset to their resting color when the menu is created and
 * on every refresh. The follow-link image gets no click listener until the feed calls
 * showFollowLink with a URL.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.support.news.NewsFeed;
import com.ixlevex.support.news.NewsListener;

public class MainMenu extends LinearLayout implements NewsListener, FlagListener {
    private TButton feelFlowButton;
    private TButton timeFlowButton;
    private TButton settingsButton;
    private ImageView tutorialButton;
    private ImageView followLinkButton;
    private ImageView moreGamesButton;

    private View.OnClickListener feelFlowListener =         new LevelPackButtonListener(this);
    private View.OnClickListener timeFlowListener =         new TimePackButtonListener(this);
    private View.OnClickListener settingsListener =         new SettingsButtonListener(this);
    private View.OnClickListener tutorialListener =         new TutorialButtonListener(this);
    private View.OnClickListener moreGamesListener = 		new ShareButtonListener(this);

    private TextView centerText;

    public MainMenu(Context context) {
		super(context);
		// Both constructors build the full view tree, so creating the menu from code or from XML
		// gives the same result.
		initViews();
	}
    
	public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
	
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.main_menu_layout, this);
        
        feelFlowButton =    (TButton)               findViewById(ViewIds.feel_flow_button);
        feelFlowButton.setOnClickListener(feelFlowListener);

        timeFlowButton =    (TButton)               findViewById(ViewIds.time_flow_button);
        timeFlowButton.setOnClickListener(timeFlowListener);
        
        settingsButton =    (TButton)               findViewById(ViewIds.settings_button_s);
        settingsButton.setOnClickListener(settingsListener);
        
        tutorialButton =    (ImageView)             findViewById(ViewIds.btn_tutorial);
        tutorialButton.setOnClickListener(tutorialListener);

        followLinkButton =  (ImageView)             findViewById(ViewIds.btn_follow_the_link);
        
        moreGamesButton =  	(ImageView)             findViewById(ViewIds.btn_more_games);
        moreGamesButton.setOnClickListener(moreGamesListener);
        centerText =        (TextView)              findViewById(ViewIds.main_title);

        // Resets the three TButtons to their stored normal colors as soon as they exist.
        onValueChanged(false);

        // The menu registers itself as the NewsListener for this feed.
        NewsFeed.getInstance().load(getContext(), "http://news.example/android-news?format=rss", this);
    }
    
    @Override
    public void showFollowLink(String url) {
        // Each call replaces the listener, so the latest URL wins.
        followLinkButton.setVisibility(View.VISIBLE);
        followLinkButton.setOnClickListener(new LinkButtonListener(this, url));
    }
    
    /**
     * Only the TButtons are refreshed; the image buttons keep no color state here.
     */
    @Override
    public void onValueChanged(boolean fromMenu) {
        feelFlowButton.onValueChanged(fromMenu);
        timeFlowButton.onValueChanged(fromMenu);
        settingsButton.onValueChanged(fromMenu);
    }
    
}
