/*
 * Yes handler for RatePrompt's third prompt: opens the store listing of RatePrompt.targetPackage,
 * read when tapped; timesAsked is already 3 by then.
 */
package com.ixlevex.support;

import android.content.Context;
import android.content.DialogInterface;

class StoreOpenListener implements DialogInterface.OnClickListener {
	final RatePrompt owner;
	private final Context context;
	
	StoreOpenListener(RatePrompt owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StoreLinks.openAppListing(context, RatePrompt.targetPackage);
	}
}
