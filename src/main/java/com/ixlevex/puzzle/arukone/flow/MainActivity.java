/*
 * Hosts every game screen as a child of one root layout and switches between them through a static
 * stack of view IDs. showScreen pushes and reveals a child, and goBack hides and pops it. When
 * only the two startup entries pushed by resetScreens remain, Back runs the exit flow instead.
 * Static fields hold the layout, the running instance, sound, music, licensing and ads, so views
 * can call the static helpers without a reference to the activity. Music follows pause and resume
 * and the themes preference.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixlevex.support.ActivityCallback;
import com.ixlevex.support.CommonUtils;
import com.ixlevex.support.PrefsStore;
import com.ixlevex.support.RatePrompt;
import com.ixlevex.support.ResultCallback;
import com.ixlevex.support.ads.AdManager;
import com.ixlevex.support.license.LicenseManager;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Static so the static screen helpers can reach it; it is set only once initialize has
     * replaced the splash content.
     */
    private static RelativeLayout rootLayout;
    private static MainActivity instance;
    private static SoundPlayer soundEffects;
    private static MediaPlayer music;

    private static LicenseManager licenseManager;
    /**
     * View IDs of the screens, bottom first; after resetScreens, entries 0 and 1 are the
     * background and the main menu.
     */
    private static ArrayList<Integer> screenStack = new ArrayList<Integer>();
    private LevelLoadTask loadTask =            new LevelLoadTask(this);
    private ResultCallback primaryAction =      new ExitWarningListener(this);
    private ResultCallback fallbackAction =     new ExitFinishListener(this);
    public static AdManager adManager;

    public static void playSound(int soundId) {
        if (PuzzlePrefs.getFlag("sound_key", true))
            soundEffects.play(soundId);
    }
    
    public static void setChildVisibility(int viewId, int status) {
        MainActivity.rootLayout.findViewById(viewId).setVisibility(status);
    }
    
    /**
     * Pushing the screen already on top is ignored. The new screen is refreshed before it is
     * shown. Sound plays only past the first two entries, so the startup pushes stay silent.
     */
    public static void showScreen(int screenId, boolean hideCurrent, boolean playSound) {
        if (screenStack.size() > 0 && screenStack.get(screenStack.size() - 1) == screenId)
            return;
        if (hideCurrent && screenStack.size() >= 1)
            rootLayout.findViewById(screenStack.get(screenStack.size() - 1)).setVisibility(View.INVISIBLE);
        ((FlagListener)rootLayout.findViewById(screenId)).onValueChanged(true);
        // bringToFront raises the screen above its siblings in drawing order, so a screen pushed
        // without hiding the current one lies over it.
        rootLayout.findViewById(screenId).bringToFront();
        rootLayout.findViewById(screenId).setVisibility(View.VISIBLE);
        screenStack.add(screenId);
        if (playSound && screenStack.size() > 2)
            MainActivity.playSound(AnimIds.in);
    }
    
    public static void goBack(boolean playSound) {
        // A size of 2 or less means only the background and main menu remain, so Back from the
        // main menu leads to the exit flow.
        if (screenStack.size() <= 2) {
            instance.runExitAction();
        } else {
            MainActivity.rootLayout.findViewById(screenStack.get(screenStack.size() - 1)).setVisibility(View.INVISIBLE);
            screenStack.remove(screenStack.size() - 1);
            // The revealed screen is refreshed with false only if it was hidden, which happens
            // when it was covered with hideCurrent; a screen under an overlay stays visible and is
            // not refreshed.
            if (rootLayout.findViewById(screenStack.get(screenStack.size() - 1)).getVisibility() != View.VISIBLE)
                ((FlagListener)rootLayout.findViewById(screenStack.get(screenStack.size() - 1))).onValueChanged(false);
            rootLayout.findViewById(screenStack.get(screenStack.size() - 1)).setVisibility(View.VISIBLE);
            if (playSound)
                MainActivity.playSound(AnimIds.out);
        }
    }

    /**
     * Counts from the top: with stack [background, menu, picker], offs 0 gives picker, 1 gives
     * menu, and 3 or more gives 0.
     */
    public static int peekScreen(int offs) {
        if (screenStack.size() - offs > 0)
            return screenStack.get(screenStack.size() - offs - 1);
        else
            return 0;
    }
    
    public static void toggleMusic() {
        if (music.isPlaying())
                music.pause();
            else
                music.start();
    }
    

    /**
     * Counts from the bottom instead, so offs 0 is the background screen; an offset past the end
     * returns 0.
     */
    public static int getScreenAt(int offs) {
        if (screenStack.size() > offs)
            return screenStack.get(offs);
        else
            return 0;
    }
    
    public static void startMusic() {
        // Does nothing before initialize creates the player or while the themes preference is off.
        if (music != null && PuzzlePrefs.getFlag("themes_key", true)) {
                music.setLooping(true);
                music.start();
        }
    }
    
    final void loadPreferences() {
        SharedPreferences themePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        PuzzlePrefs.init(themePrefs, themePrefs.edit());
    }

    /**
     * Hides every child and rebuilds the stack from empty; the menu hides the background only when
     * the dynamic-background preference is off.
     */
    private static void resetScreens() {
        screenStack.clear();
        for (int i = 0; i < rootLayout.getChildCount(); i++)
            rootLayout.getChildAt(i).setVisibility(View.INVISIBLE);

        MainActivity.showScreen(ViewIds.dynamic_background, false, false);
        MainActivity.showScreen(ViewIds.main_menu, !PuzzlePrefs.getFlag("dbkgrnd_key", true), false);
    }

    public void initialize() {
        instance = this;
        soundEffects = new SoundPlayer(this);
        // The player is static and outlives an activity instance, so the old one is released
        // before a new one is created.
        if (music != null)
            music.release();
        music = MediaPlayer.create(this, AnimIds.theme_sound);
        startMusic();
        setContentView(LayoutIds.activity_main);
        // Must be assigned before resetScreens, because every screen helper looks views up through
        // rootLayout.
        rootLayout = (RelativeLayout) findViewById(ViewIds.root_layout);
        resetScreens();
        licenseManager.start(this, null);
        new RatePrompt().maybeShowRatePrompt(this);
    }

    protected void performAction(final ResultCallback primaryAction,
            final ResultCallback fallbackAction, boolean hasAd) {
        // With an ad manager, the exit prompt chooses between the two callbacks; without one, the
        // fallback runs at once and the primary is never called.
        if (adManager != null) {
            adManager.showExitPrompt(MainActivity.instance, primaryAction,
                    fallbackAction);
            if (hasAd)
                showAdIfNeeded();
        } else if (fallbackAction != null)
            fallbackAction.onResult(this);
    }

    public void runExitAction() {
        performAction(primaryAction, fallbackAction, false);
    }

    protected void exitApp() {
        licenseManager.stop(MainActivity.this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    protected void showAdIfNeeded() {
        // An ad is requested only when the stored hour count is 0 or more than 20; for example, 21
        // shows one and 5 does not.
        int hoursSinceLastAd = PrefsStore.getHoursSince(MainActivity.this, AdManager.timestampKey, false);
        if ((hoursSinceLastAd == 0 || hoursSinceLastAd > 20) && adManager != null)
            adManager.showAd(this);
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ActivityCallback) getApplication()).onActivityCreated(this);
        // requestFeature must come before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The splash stays as the content until another setContentView, such as the one in
        // initialize, replaces it.
        setContentView(LayoutIds.splash);
        // The manager is static, so it is built once per process and reused by later activity
        // instances.
        if (licenseManager == null) {
            try {
                licenseManager = new LicenseManager("relay.example", "B/uc6YJnxKI=", "DkhdKzZDSggTC9PUjzrDsKeelebd8v3W", 8, CommonUtils.getUserEmail(this), CommonUtils.getUniqueId(this));
            } catch(Exception exception) {}
        }
        showAdIfNeeded();
        loadTask.execute(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.app_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat check makes holding the key pop only one screen. Returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            goBack(true);
        else
            return super.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // Settings open over the current screen without hiding it.
        if (menuitem.getItemId() == ViewIds.menu_settings)
            showScreen(ViewIds.settings, false, true);
        return true;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Music stops while the activity is paused; onResume restarts it through the same
        // preference check.
        if (music != null && music.isPlaying())
                music.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // instance is set again here because the static field may still point at an older activity
        // object.
        instance = this;
        if (music != null && !music.isPlaying())
            startMusic();
    }
}
