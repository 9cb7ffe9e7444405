/*
 * Tests the support helpers on Robolectric's application context: dates and whole hours kept by
 * PrefsStore, the launch counter, the unique id fallback, store links per store type and the
 * repeating long toast. StoreLinks.storeType and CommonUtils.toastShowing are static, so the tests
 * that change them restore storeType or end the toast loop before finishing.
 */
package com.ixlevex.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {
	private final Application ctx = RuntimeEnvironment.getApplication();

	@Test
	public void prefsStoreCountsWholeHoursFromTheStoredDateAndRestartsOnABadOne() throws Exception {
		// An unknown key reads as 0 hours and, with false, stores no date, while the first-start
		// query does store one.
		assertEquals(0, PrefsStore.getHoursSince(ctx, "K", false));
		assertNull(PrefsStore.getDate(ctx, "K"));
		assertEquals(0, PrefsStore.getHoursSinceFirstStart(ctx));
		assertNotNull(PrefsStore.getDate(ctx, "FIRST_START"));
		// 5 h 59 min 59 s ago counts as 5 hours, because partial hours are dropped.
		PrefsStore.putDate(ctx, "K", new Date(System.currentTimeMillis() - 5 * 3600_000L - 3599_000L));
		assertEquals(5, PrefsStore.getHoursSince(ctx, "K", true));
		// A value that won't parse as a date reads as 0 hours and is replaced by the current time
		// in fullDateFormat.
		PrefsStore.putString(ctx, "K", "yesterday");
		assertEquals(0, PrefsStore.getHoursSince(ctx, "K", false));
		Date restarted = PrefsStore.fullDateFormat.parse(PrefsStore.getString(ctx, "K"));
		assertTrue(System.currentTimeMillis() - restarted.getTime() < 2000);
	}

	@Test
	public void launchCounterCountsEachStartFromOne() {
		LaunchCounter counter = new LaunchCounter();
		assertEquals(1, counter.incrementLaunchCounter(ctx));
		assertEquals(2, counter.incrementLaunchCounter(ctx));
		assertEquals(2, PrefsStore.getInt(ctx, "KEY_START_COUNTER_CURR_VALUE"));
	}

	@Test
	public void uniqueIdFallsBackToTheInstallationIdAndIsKept() {
		// With no device id, the installation id (36 characters) is used and kept under UD_UUID; a
		// device id set later is ignored until that entry is cleared.
		String id = CommonUtils.getUniqueId(ctx);
		assertEquals(InstallationId.getInstallationId(ctx), id);
		assertEquals(36, id.length());
		shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device");
		assertEquals(id, CommonUtils.getUniqueId(ctx));
		PrefsStore.putString(ctx, "UD_UUID", null);
		assertEquals("device", CommonUtils.getUniqueId(ctx));
	}

	/**
	 * Built but not created; it serves only as the context whose started intents are read.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).get();

	private String opened() {
		// Each call takes the next started intent off the shadow's queue, so one link is checked
		// at a time.
		return shadowOf(act).getNextStartedActivity().getDataString();
	}

	@Test
	public void storeLinksFollowTheStoreType() {
		Context ctx = act;
		try {
			StoreLinks.storeType = StoreLinks.STORE_MARKET;
			StoreLinks.openAppListing(ctx, "a.b");
			assertEquals("https://market.android.com/details?id=a.b", opened());
			StoreLinks.openDeveloperPage(ctx, "Dev");
			assertEquals("https://market.android.com/search?q=pub:Dev", opened());
			StoreLinks.storeType = StoreLinks.STORE_AMAZON;
			StoreLinks.openAppPage(ctx);
			assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.ixlevex.puzzle.arukone.flow", opened());
			StoreLinks.openDeveloperPageWithFallback(ctx, "Dev", "a.b");
			assertEquals("http://www.amazon.com/gp/mas/dl/android?p=a.b&showAll=1", opened());
			// An unknown store type opens nothing.
			StoreLinks.storeType = 5;
			StoreLinks.openAppPage(ctx);
			assertNull(shadowOf(act).getNextStartedActivity());
		} finally {
			// storeType is static, so it is reset even when an assert fails.
			StoreLinks.storeType = StoreLinks.STORE_MARKET;
		}
	}

	private static void joinToast() throws InterruptedException {
		// Waits for every live LongToastThread, so the count is read only after the loop has
		// ended.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof LongToastThread) {
				t.join();
			}
		}
	}

	@Test
	public void longToastShowsOnceASecondForItsCountOrUntilStopped() throws Exception {
		int[] shows = {0};
		Toast toast = new Toast(ctx) {
			@Override
			public void show() {
				shows[0]++;
			}
		};
		long start = System.currentTimeMillis();
		CommonUtils.showLongToast(toast, 2);
		joinToast();
		assertEquals(2, shows[0]);
		// Two shows take at least 2 s, at one a second.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		shows[0] = 0;
		CommonUtils.showLongToast(toast, 3);
		while (shows[0] == 0) {
			Thread.sleep(10);
		}
		// Clearing the flag once the first show is seen stops the loop before a second one.
		CommonUtils.toastShowing = false;
		joinToast();
		assertEquals(1, shows[0]);
	}
}
