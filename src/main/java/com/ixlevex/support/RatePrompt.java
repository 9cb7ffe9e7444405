/*
 * Decides whether to show a rating dialog from three inputs: the hours since first start, a
 * persisted count of times asked, and the inherited launch counter. The counter only advances on
 * calls made after hoursBeforeFirstPrompt has passed. timesAsked goes from 0 to 1 to 2 to 3 as
 * prompts are shown, and RateYesListener can set it straight to 2. At 3, no branch matches again.
 */
package com.ixlevex.support;

import android.content.Context;

public class RatePrompt extends LaunchCounter {
	final String timesAskedKey = "KEY_RATE_TIMES_ASKED";
	
	public static int hoursBeforeFirstPrompt = 24;
	public static int hoursBeforeSecondPrompt = 0;
	
	public static String targetPackage = null;

	private String getString(Context ctx, int resId) {
		return ctx.getResources().getString(resId);
	}
	
	final void incrementTimesAsked(Context ctx, int timesAsked) {
		PrefsStore.putInt(ctx, timesAskedKey, timesAsked + 1);
	}

	public void maybeShowRatePrompt(Context ctx) {
		int hoursSinceFirstStart = PrefsStore.getHoursSinceFirstStart(ctx);
	
		int timesAsked = PrefsStore.getInt(ctx, timesAskedKey);
		if (hoursSinceFirstStart > hoursBeforeFirstPrompt && timesAsked < 2) {
			int startCount = incrementLaunchCounter(ctx);

			RateYesListener rateYesListener = new RateYesListener(this, ctx);
			// With the 24-hour threshold, the fourth call past that point (startCount 4) shows the
			// first prompt and stores timesAsked 1. If yes is not tapped, the eighth call shows
			// the second prompt.
			if (startCount > 3 && timesAsked == 0) {
				CommonUtils.showTwoButtonDialog(ctx, getString(ctx, ResourceIds.ratings_title), getString(ctx, ResourceIds.ratings_body1), getString(ctx, ResourceIds.yes), rateYesListener, getString(ctx, ResourceIds.no), null);
				incrementTimesAsked(ctx, timesAsked);
			} else if (startCount > 7 && timesAsked == 1) {
				CommonUtils.showTwoButtonDialog(ctx, getString(ctx, ResourceIds.ratings_title), getString(ctx, ResourceIds.ratings_body1), getString(ctx, ResourceIds.yes), rateYesListener, getString(ctx, ResourceIds.no), null);
				incrementTimesAsked(ctx, timesAsked);
			}
		} else if (hoursBeforeSecondPrompt > 0 && targetPackage != null && hoursSinceFirstStart > hoursBeforeSecondPrompt && timesAsked == 2) {
			StoreOpenListener storeOpenListener = new StoreOpenListener(this, ctx);
			CommonUtils.showTwoButtonDialog(ctx, getString(ctx, ResourceIds.ratings_title), getString(ctx, ResourceIds.ratings_body1), getString(ctx, ResourceIds.yes), storeOpenListener, getString(ctx, ResourceIds.no), null);
			incrementTimesAsked(ctx, timesAsked);
		}
	}
}
