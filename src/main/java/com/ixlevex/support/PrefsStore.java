/*
 * Stores ints, strings and dates in SharedPreferences, opening a separate private preferences file
 * named after each key and writing synchronously with commit. Dates are saved as text in
 * fullDateFormat. The hours-since helpers read such a date back and count whole hours up to now,
 * recording the current time when the key is absent and registration is asked for.
 */
package com.ixlevex.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrefsStore {
	/**
	 * The first call records now under FIRST_START and returns 0; later calls count whole hours
	 * from that moment.
	 */
	public static int getHoursSinceFirstStart(Context context) {
		return getHoursSinceRecorded(context, "FIRST_START");
	}
	
	public static int getIntOrDefault(Context context, String key, int defaultVal) {
		// An absent key returns defaultVal, and getInt passes 0.
		SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		return settings.getInt(key, defaultVal);
	}
	
	public static int getHoursSince(Context context, String key, boolean registerIfAbsent) {
		Date savedDate = getDate(context, key);
		int hoursSince;
		// An absent date gives 0 whether or not it is registered, so counting only starts once a
		// call passes registerIfAbsent as true.
		if (savedDate == null) {
			if (registerIfAbsent) {
				putDate(context, key, new Date());
			}
			hoursSince = 0;
		} else {
			hoursSince = hoursBetween(savedDate, new Date());
		}
		return hoursSince;
	}
	
	/**
	 * Integer division truncates toward zero: 5,400,000 ms (90 minutes) gives 1, and a dt2 earlier
	 * than dt1 gives zero or a negative count.
	 */
	public static int hoursBetween(Date dt1, Date dt2) {
		long diff = dt2.getTime() - dt1.getTime();
		return (int) (diff / (1000 * 60 * 60));
	}
	public static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
	public static  SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");

	public static String getString(Context ctx, String key) {
		SharedPreferences settings = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
		return settings.getString(key, null);
	}

	public static Date addToDate(Date date, int field, int amount) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(field, amount);
		return c.getTime();
	}

	public static void putString(Context ctx, String key, String s) {
		SharedPreferences settings = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, s);
		editor.commit();
	}
	
	public static void putDate(Context ctx, String key, Date date) {
		String dateStr = fullDateFormat.format(date);
		putString(ctx, key, dateStr);
	}

	public static int getInt(Context ctx, String key) {
		return getIntOrDefault(ctx, key, 0);
	}

	public static void putInt(Context ctx, String key, int value) {
		SharedPreferences settings = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static Date getDate(Context ctx, String key) {
		String dateStr = getString(ctx, key);
		if (dateStr == null) {
			return null;
		}
		Date date = null;
		try {
			date = fullDateFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
			putDate(ctx, key, date);
		}
		return date;
	}
	
	public static int getHoursSinceRecorded(Context context, String prefsKey) {
		return getHoursSince(context, prefsKey, true);
	}
}
