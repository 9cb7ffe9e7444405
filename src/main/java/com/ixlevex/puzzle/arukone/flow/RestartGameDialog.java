/*
 * Time-up dialog that inflates its layout, sizes its inner panel from the screen size and sends
 * touches on itself to DialogTouchConsumer. Restart and close clicks go to their own listeners.
 * Each show reads the solved count from GameScreen2's static field.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Overlay shown when the time runs out. Every show plays the completion sound, animates both
 * buttons and prints the solved count.
 */
public class RestartGameDialog extends LinearLayout implements FlagListener {
    private View.OnClickListener restartListener = 		new RestartConfirmListener(this);
    private View.OnClickListener closeListener = 		new RestartCancelListener(this);

    private TButton closeButton;
    private TButton restartButton;

    private TextView solvedText;

    /**
     * Static, so the table set last is shared by every dialog instance.
     */
    static GameTable currentTable;

    public RestartGameDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // Must follow initViews, since the panel it resizes exists only after inflation.
        resizeLayout();
        setOnTouchListener(new DialogTouchConsumer(this));
    }
    
    private void resizeLayout() {
        LinearLayout ll = (LinearLayout) findViewById(ViewIds.LinearLayout2);
        // The panel is 90% of the screen width and 70% of its height; on a 1080 by 1920 screen
        // that is 972 by 1344 pixels.
        ll.setLayoutParams(new LinearLayout.LayoutParams(GameState.screenWidth * 9 / 10, GameState.screenHeight * 7 / 10));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.restart_game_dialog, this);

        solvedText =            (TextView)      findViewById(ViewIds.dialog_r_solved);
        restartButton =         (TButton)       findViewById(ViewIds.dialog_r_restart);
        closeButton =           (TButton)       findViewById(ViewIds.dialog__r_close);

        restartButton.setOnClickListener(restartListener);
        closeButton.setOnClickListener(closeListener);
    }
    
    public static void setGameTable(GameTable gt) {
        currentTable = gt;
    }

    @Override
    public void onValueChanged(boolean forward) {
        MainActivity.playSound(AnimIds.level_completed);
        // The buttons grow horizontally from their centers over 500 ms, and fillAfter keeps the
        // final size.
        ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        restartButton.startAnimation(animation);
        // One animation object drives both buttons, so they grow together.
        closeButton.startAnimation(animation);

        solvedText.setText(GameScreen2.solvedCount + " solved");
    }
}
