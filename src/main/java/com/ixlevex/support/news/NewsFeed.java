/*
 * Fetches an RSS document on a new thread and picks the first link inside an item. It posts that
 * link to the listener through a handler on the main looper, so the callback never runs on the
 * worker. readFirstLink does the blocking work and returns null on every failure, and load posts
 * only when it got a link.
 */
package com.ixlevex.support.news;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an RSS feed over HTTP off the main thread and hands the link of its first item to the
 * listener on the main thread. A feed that can't be read or has no item calls nothing.
 */
public class NewsFeed {
	private static NewsFeed instance;

	/**
	 * Created lazily, once; synchronized so two threads can't each create one.
	 */
	public static synchronized NewsFeed getInstance() {
		if (instance == null) {
			instance = new NewsFeed();
		}
		return instance;
	}

	public void load(Context context, final String feedUrl, final NewsListener listener) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String link = readFirstLink(feedUrl);
				if (link != null) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.showFollowLink(link);
						}
					});
				}
			}
		}).start();
	}

	private static String readFirstLink(String feedUrl) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(feedUrl).openConnection();
			// Each wait is capped at 5 seconds, so a silent server ends the worker instead of
			// holding it.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			boolean inItem = false;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("item")) {
					inItem = true;
				} else if (inItem && parser.getName().equals("link")) {
					String link = parser.nextText().trim();
					return link.length() > 0 ? link : null;
				}
			}
		} catch (Exception e) {
			Log.d("NewsFeed", "feed not read: " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}
}
