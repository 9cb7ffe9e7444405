/*
 * Callback for NewsFeed; it receives only non-empty, trimmed links.
 */
package com.ixlevex.support.news;

/**
 * Receives the link of the news feed's first item, on the main thread.
 */
public interface NewsListener {
	void showFollowLink(String url);
}
