/*
 * Opens store pages through ACTION_VIEW intents, building a market or Amazon URL according to the
 * static storeType. A storeType other than STORE_MARKET or STORE_AMAZON gives no URI, and the open
 * calls then do nothing.
 */
package com.ixlevex.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLinks {
	public static final int STORE_MARKET = 0;
	public static final int STORE_AMAZON = 1;
	
	public static int storeType = STORE_MARKET;
	
	public static void openAppPage(Context context) {
		openAppListing(context, context.getPackageName());
	}
	
	/**
	 * Throws ActivityNotFoundException to the caller when no installed app handles the URI.
	 */
	protected static void openUri(Context context, Uri uri) {
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(i);
	}
	
	public static void openDeveloperPage(Context context, String accountName) {
		openDeveloperPageWithFallback(context, accountName, context.getPackageName());
	}
	
	/**
	 * The market branch searches by publisher accountName. The Amazon branch instead opens
	 * fallbackAppListing with a showAll flag and does not use accountName.
	 */
	public static void openDeveloperPageWithFallback(Context context, String accountName, String fallbackAppListing) {
		Uri uri = null;
		if (storeType == STORE_MARKET) {
			uri = Uri.parse("https://market.android.com/search?q=pub:" + accountName);
		} else if (storeType == STORE_AMAZON) {
			uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + fallbackAppListing + "&showAll=1");
		}
		
		if (uri != null) {
			openUri(context,  uri);
		}
	}
	
	public static void openAppListing(Context context, String packageName) {
		Uri uri = null;
		if (storeType == STORE_MARKET) {
			uri = Uri.parse("https://market.android.com/details?id=" + packageName);
		} else if (storeType == STORE_AMAZON) {
			uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName);
		}
		
		if (uri != null) {
			openUri(context,  uri);
		}
	}

}
