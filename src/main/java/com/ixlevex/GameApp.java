/*
 * On the first onActivityCreated call, sets process-wide static configuration: market store links,
 * five level pack keys, a new AdManager for MainActivity, and the rate-prompt timing and target
 * package. The static initialized flag stops later calls from running initialize again.
 */
package com.ixlevex;

import android.app.Activity;
import android.app.Application;

import com.ixlevex.support.ads.AdManager;
import com.ixlevex.support.ActivityCallback;
import com.ixlevex.support.config.StoreConfig;
import com.ixlevex.support.StoreLinks;
import com.ixlevex.support.RatePrompt;
import com.ixlevex.puzzle.arukone.flow.LevelPack;
import com.ixlevex.puzzle.arukone.flow.MainActivity;

public class GameApp extends Application implements ActivityCallback {
	private static boolean initialized = false;
	
	public static void initialize(Activity activity, Application application) {
		StoreLinks.storeType = StoreLinks.STORE_MARKET;
		
		LevelPack.packKeys = new String[] {
			"0010_starter",
			"0020_regular",
			"0030_feeltheflow",
			"0040_largeflowpart1",
			"0041_largeflowpart2"
		};
		
		MainActivity.adManager = new AdManager();
		
		StoreConfig.storeType = 0;
		
		RatePrompt.hoursBeforeFirstPrompt = 24;
		// Zero turns off RatePrompt's third, store-opening prompt, which needs this value above
		// zero.
		RatePrompt.hoursBeforeSecondPrompt = 0;
		RatePrompt.targetPackage = "com.ixlevex.puzzle.arukone.flow.full";
	}

	@Override
	public void onActivityCreated(Activity activity) {
		if (!initialized) {
			// Not initialized, yet.
			initialize(activity, this);
			initialized = true;
		}
	}
	
}
