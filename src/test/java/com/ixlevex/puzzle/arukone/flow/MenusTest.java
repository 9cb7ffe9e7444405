/*
 * Drives the menus of a freshly started MainActivity through clicks and back-key presses and
 * checks what they show, store and launch. It covers settings against stored preferences, the
 * tutorial, the back chain to exit and the outgoing intents. It also covers the news link fed from
 * a local HTTP server, when the rate prompt appears, and the sound effects. Each test starts the
 * app itself and seeds preferences before that start so startup reads them.
 */
package com.ixlevex.puzzle.arukone.flow;

import static org.junit.Assert.*;
import static com.ixlevex.puzzle.arukone.flow.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlevex.support.CommonUtils;
import com.ixlevex.support.PrefsStore;
import com.ixlevex.support.ResourceIds;
import com.ixlevex.support.news.NewsFeed;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	private MainActivity a;

	private void click(int id) {
		a.findViewById(id).performClick();
	}

	private void back() {
		// Key code 4 is the Android back key; the event goes straight to onKeyDown.
		a.onKeyDown(4, new KeyEvent(KeyEvent.ACTION_DOWN, 4));
	}

	private boolean shown(int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private boolean checked(int id) {
		return ((CheckBox) a.findViewById(id)).isChecked();
	}

	/**
	 * The test application's default preferences, the store that startup reads in these tests.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void settingsShowWhatIsStoredAndStoreWhatChanges() throws Exception {
		// Gives every data source a 1000 ms duration and no preparation delay so the shadowed
		// music player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Seeded before start with cursor 1 and sound off, so settings must show radio1 and an
		// unticked sound box, and opening settings plays no sound.
		prefs().edit().putInt("cursor_key", 1).putBoolean("sound_key", false).commit();
		a = TestApp.start();
		click(ViewIds.settings_button_s);
		assertTrue(shown(ViewIds.settings));
		assertFalse(soundPool().wasResourcePlayed(AnimIds.in));
		assertTrue(checked(ViewIds.theme_sound) && checked(ViewIds.s_dynamic_background));
		assertFalse(checked(ViewIds.show_lebels) || checked(ViewIds.auto_path) || checked(ViewIds.sound_on));
		assertEquals(ViewIds.radio1, ((RadioGroup) a.findViewById(ViewIds.cursor_picker)).getCheckedRadioButtonId());

		MediaPlayer music = (MediaPlayer) field(MainActivity.class, null, "music");
		assertTrue(music.isPlaying());
		click(ViewIds.theme_sound);
		// Unticking stops the music and stores false; reading with a default of true means only a
		// stored false passes.
		assertFalse(music.isPlaying() || prefs().getBoolean("themes_key", true));
		click(ViewIds.theme_sound);
		assertTrue(music.isPlaying());
		click(ViewIds.s_dynamic_background);
		assertFalse(shown(ViewIds.dynamic_background) || prefs().getBoolean("dbkgrnd_key", true));
		click(ViewIds.sound_on);
		click(ViewIds.auto_path);
		click(ViewIds.show_lebels);
		// radio0 writes cursor 0 at once; radio1 then restores 1, which the game later shows as
		// cursorStyle 1.
		click(ViewIds.radio0);
		assertEquals(0, prefs().getInt("cursor_key", 1));
		click(ViewIds.radio1);
		click(ViewIds.go_back);
		assertFalse(shown(ViewIds.settings));
		// Sound was switched on above, so closing settings now plays the out sound.
		assertTrue(shown(ViewIds.main_menu) && soundPool().wasResourcePlayed(AnimIds.out));

		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(ViewIds.menu_settings).getTitle().toString());
		a.onOptionsItemSelected(menu.findItem(ViewIds.menu_settings));
		assertTrue(shown(ViewIds.settings));
		back();
		// The changed settings show in a level: labels on endpoints, a full-search auto path, and
		// cursor style 1 after a touch.
		GameTable table = openFirstLevel(a);
		assertEquals(table.level.labels[0], table.grid[table.level.endpoints[0][0].x][table.level.endpoints[0][0].y].getText().toString());
		assertTrue((Boolean) field(PathFinder.class, table.autoPath, "fullSearch"));
		touch(table, MotionEvent.ACTION_DOWN, table.level.endpoints[0][0]);
		assertEquals(1, field(CursorView.class, table.overlay, "cursorStyle"));
	}

	@Test
	public void tutorialOpensWithItsTextAndBackClosesIt() {
		a = TestApp.start();
		click(ViewIds.btn_tutorial);
		assertTrue(shown(ViewIds.tutorial));
		ViewGroup page = (ViewGroup) ((ViewGroup) a.findViewById(ViewIds.tutorial)).getChildAt(0);
		assertEquals(a.getString(ResourceIds.tutorial_1), ((TextView) page.getChildAt(0)).getText().toString());
		back();
		assertFalse(shown(ViewIds.tutorial));
		assertEquals(ViewIds.main_menu, MainActivity.peekScreen(0));
	}

	@Test
	public void backClosesOneScreenAtATimeThenExitsThroughTheExitPrompt() {
		a = TestApp.start();
		click(ViewIds.feel_flow_button);
		click(ViewIds.pack0010_starter_button);
		back();
		assertEquals(ViewIds.level_pack, MainActivity.peekScreen(0));
		assertTrue(shown(ViewIds.level_pack));
		back();
		assertTrue(shown(ViewIds.main_menu));
		// Every draw from CommonUtils.random returns 0 during the last back press, so the exit
		// takes the same path each run; a fresh generator is put back before the asserts.
		CommonUtils.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		back();
		CommonUtils.random = new Random();
		assertEquals("Please support us before exiting the game!", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void moreGamesOpensTheDeveloperPage() {
		a = TestApp.start();
		click(ViewIds.btn_more_games);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://market.android.com/search?q=pub:Example Studio", i.getDataString());
	}

	@Test
	public void moreLevelsOpensAMailChooser() {
		a = TestApp.start();
		click(ViewIds.feel_flow_button);
		click(ViewIds.btn_more_content);
		// The started intent is a chooser, and the mail intent sits inside it under EXTRA_INTENT.
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"levels@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Give me more Levels!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I like the app, so send me more levels to unlock!", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void newsLinkShowsAndOpensOnlyWhenTheFeedGivesOne() throws Exception {
		// Port 0 picks a free port. /rss serves a feed whose channel link comes before the item,
		// so only the item's link may win; any other path gets text that isn't XML.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		CountDownLatch served = new CountDownLatch(1);
		server.createContext("/", x -> {
			byte[] b = (x.getRequestURI().getPath().equals("/rss")
					? "<rss><channel><link>http://site.example/</link><item><title>t</title><link>http://news.example/1</link></item></channel></rss>"
					: "not xml").getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
			served.countDown();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			a = TestApp.start();
			View button = a.findViewById(ViewIds.btn_follow_the_link);
			MainMenu menu = a.findViewById(ViewIds.main_menu);
			NewsFeed.getInstance().load(a, base + "/bad", menu);
			// The latch only says the reply was sent; the sleep lets the worker finish parsing
			// before idling the main looper runs anything it posted.
			served.await(5, TimeUnit.SECONDS);
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			// The unreadable feed posts nothing, so the button stays hidden.
			assertEquals(View.GONE, button.getVisibility());
			NewsFeed.getInstance().load(a, base + "/rss", menu);
			// Polls up to 100 × 20 ms, two seconds, for the posted link to show the button.
			for (int i = 0; i < 100 && button.getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			button.performClick();
			assertEquals("http://news.example/1", shadowOf(a).getNextStartedActivity().getDataString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void ratePromptShowsPast24HoursFromTheFourthCountedStartAndAtMostTwice() {
		a = TestApp.start();
		// First start is backdated 25 hours and the counter set to 2: the next start shows no
		// dialog, the one after shows the prompt.
		PrefsStore.putDate(a, "FIRST_START", new Date(System.currentTimeMillis() - 25 * 3600_000L));
		PrefsStore.putInt(a, "KEY_START_COUNTER_CURR_VALUE", 2);
		a = TestApp.start();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		a = TestApp.start();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(ResourceIds.ratings_title), shadowOf(d).getTitle().toString());
		assertEquals(a.getString(ResourceIds.ratings_body1), shadowOf(d).getMessage().toString());
		assertEquals("No", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// After No, raising the counter to 7 brings the prompt back a second time.
		PrefsStore.putInt(a, "KEY_START_COUNTER_CURR_VALUE", 7);
		a = TestApp.start();
		d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals("Yes", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the Yes button before reading the started activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://market.android.com/details?id=com.ixlevex.puzzle.arukone.flow", shadowOf(a).getNextStartedActivity().getDataString());
		a = TestApp.start();
		// No third prompt after Yes: the shown-dialog count stays at 2.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void soundEffectsPlayForScreensPipesAndLevels() throws Exception {
		prefs().edit().putBoolean("sound_key", true).commit();
		a = TestApp.start();
		GameTable t = openFirstLevel(a);
		ShadowSoundPool p = soundPool();
		assertTrue(p.wasResourcePlayed(AnimIds.in) && p.wasResourcePlayed(AnimIds.level_enter));
		List<List<Point>> paths = solve(t.level);
		drag(t, paths.get(0));
		assertTrue(p.wasResourcePlayed(AnimIds.pipe_completed));
		for (List<Point> path : paths.subList(1, paths.size())) drag(t, path);
		// Idles so the completion dialog and its sound are in place before checking.
		idle(500);
		assertTrue(shown(ViewIds.level_complete_dialog) && p.wasResourcePlayed(AnimIds.level_completed));
		back();
		assertTrue(p.wasResourcePlayed(AnimIds.out));
	}
}
