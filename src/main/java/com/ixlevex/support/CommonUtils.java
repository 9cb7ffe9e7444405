/*
 * Static Android helpers for version lookup, two-button dialogs, feedback email, repeated toasts
 * and device identifiers. getUniqueId stores its result in PrefsStore and reuses it on later
 * calls, falling back to InstallationId when the device id is missing. getUserEmail rescans the
 * accounts on each call but falls back to the stored email. showLongToast hands its work to
 * LongToastThread, which shares the toastShowing flag.
 */
package com.ixlevex.support;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

public class CommonUtils {
	public static Random random = new Random();
	
	/**
	 * Returns null when the package manager cannot find this app's own package.
	 */
	public static String getVersionName(Context ctx) {
		String versionName = null;
		
		try {
			versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		return versionName;
	}

	public static void showTwoButtonDialog(Context context, String title, String body, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString, DialogInterface.OnClickListener negativeListener) {

		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		AlertDialog ad = adb.create();
		ad.setTitle(title);
		ad.setMessage(body);
		ad.setButton(AlertDialog.BUTTON_POSITIVE, positiveString, positiveListener);
		ad.setButton(AlertDialog.BUTTON_NEGATIVE, negativeString, negativeListener);
		
		ad.show();
	}

	public static void sendFeedbackEmail(Context context, String supportEmail, String subject, String body, String filePath) {
		try {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { supportEmail });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
			if (filePath != null) {
				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
			}
			emailIntent.setType("message/rfc822");
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (Exception e) {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { supportEmail });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
			if (filePath != null) {
				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
			}
			emailIntent.setType("text/plain");
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}
	}
	
	/**
	 * Shared stop flag for LongToastThread: setting it false ends the repeat loop early, and each
	 * new thread resets it to true.
	 */
	public static Boolean toastShowing = true;
	/**
	 * duration is a repeat count, not milliseconds: 5 shows the toast five times, about one second
	 * apart.
	 */
	public static void showLongToast(Toast toast, int duration) {
		LongToastThread lt = new LongToastThread(duration, toast);
		lt.start();
	}

	public static String getPackageAndVersion(Context context) {
		return context.getPackageName() + "-" + getVersionName(context);
	}
	
	/**
	 * Starts from the stored email and replaces it with the first account whose type is
	 * "com.google" or whose name contains "@"; if the account lookup throws, the stored value is
	 * kept.
	 */
	public static String getUserEmail(Context context) {
		String email = PrefsStore.getString(context, Constants.UD_EMAIL);
        try {
	        AccountManager manager = AccountManager.get(context); 
	        Account[] accounts = manager.getAccounts(); 
	        for (Account account : accounts) {
	          if (account.type.compareTo("com.google") == 0 ) { 
	            email = account.name; 
	            break;
	          }
	          else if (account.name.contains("@"))
	          {
	        	  email = account.name;
	        	  break;
	          }
	        }	        
    	} catch(Exception ex) {
			Log.d("prepopulateFields", ex.toString());
    	}
        // Only a non-null result is saved, so an empty account list never clears an earlier stored
        // email.
        if (email != null) {
        	PrefsStore.putString(context, Constants.UD_EMAIL, email);
        }
        return email;
	}
	
	/**
	 * Sources are tried in order: stored value, then the telephony device id, then the file-based
	 * installation id. The first non-null one is stored so later calls skip the lookups.
	 */
	public static String getUniqueId(Context context) {
		String uUID = PrefsStore.getString(context, Constants.UD_UUID);
		if (uUID == null) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			uUID = tm.getDeviceId();
			if (uUID == null) {
				uUID = InstallationId.getInstallationId(context);
			}
			if (uUID != null) {
				PrefsStore.putString(context, Constants.UD_UUID, uUID);
			}
		}
		return uUID;
	}
	
	/**
	 * PrefsStore also names the preferences file after the key, so each of these values sits in
	 * its own file.
	 */
	public static final class Constants {
		public static final String UD_EMAIL = "UD_EMAIL";
		public static final String UD_UUID = "UD_UUID";
	}
}
