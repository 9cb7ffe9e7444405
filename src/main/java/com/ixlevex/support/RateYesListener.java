/*
 * Yes handler for RatePrompt's first two prompts: opens this app's store listing, then stores
 * timesAsked as 2 from the fixed 1, so neither prompt shows again.
 */
package com.ixlevex.support;

import android.content.Context;
import android.content.DialogInterface;

class RateYesListener implements DialogInterface.OnClickListener {
	final RatePrompt owner;
	private final Context context;
	
	RateYesListener(RatePrompt owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StoreLinks.openAppPage(context);
		owner.incrementTimesAsked(context, 1);
	}
}
