/*
 * Settings screen that shows each stored preference in a check box or radio group and hands
 * changes to a listener per option. Each check box is set from PuzzlePrefs before its listener is
 * attached, so loading the stored state does not report a change. Touches go to
 * SettingsTouchConsumer, and showing the screen again reloads nothing.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public class Settings extends LinearLayout implements FlagListener {
    private TButton backButton;
    private RadioGroup cursorPicker;
    private CheckBox soundBox;
    private CheckBox dynamicBackgroundBox;
    private CheckBox themeSoundBox;
    private CheckBox labelsBox;
    private CheckBox autoPathBox;

    private View.OnClickListener backListener =                         new SettingsCloseListener(this);
    private CompoundButton.OnCheckedChangeListener dynamicBackgroundListener =  new BackgroundCheckListener(this);
    private CompoundButton.OnCheckedChangeListener soundListener =              new SoundCheckListener(this);
    private CompoundButton.OnCheckedChangeListener themeSoundListener =         new ThemesCheckListener(this);
    private CompoundButton.OnCheckedChangeListener labelsListener =             new LabelsCheckListener(this);
    private CompoundButton.OnCheckedChangeListener autoPathListener =           new AutoPathCheckListener(this);
    private RadioGroup.OnCheckedChangeListener cursorListener =                 new CursorRadioListener(this);

    public Settings(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setOnTouchListener(new SettingsTouchConsumer(this));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.settings_layout, this);

        backButton =        (TButton)       findViewById(ViewIds.go_back);
        backButton.setOnClickListener(backListener);

        dynamicBackgroundBox =  (CheckBox)      findViewById(ViewIds.s_dynamic_background);
        // Background, sound and theme music default to on when their key is missing.
        dynamicBackgroundBox.setChecked(PuzzlePrefs.getFlag("dbkgrnd_key", true));
        dynamicBackgroundBox.setOnCheckedChangeListener(dynamicBackgroundListener);

        soundBox =          (CheckBox)      findViewById(ViewIds.sound_on);
        soundBox.setChecked(PuzzlePrefs.getFlag("sound_key", true));
        soundBox.setOnCheckedChangeListener(soundListener);

        themeSoundBox =     (CheckBox)      findViewById(ViewIds.theme_sound);
        themeSoundBox.setChecked(PuzzlePrefs.getFlag("themes_key", true));
        themeSoundBox.setOnCheckedChangeListener(themeSoundListener);
        // Starts theme music if the themes preference is on; this runs every time the screen is
        // built.
        MainActivity.startMusic();

        labelsBox =         (CheckBox)      findViewById(ViewIds.show_lebels);
        // Labels and auto path use getBoolean, with no default given here.
        labelsBox.setChecked(PuzzlePrefs.getBoolean("labels_key"));
        labelsBox.setOnCheckedChangeListener(labelsListener);

        autoPathBox =       (CheckBox)      findViewById(ViewIds.auto_path);
        autoPathBox.setChecked(PuzzlePrefs.getBoolean("autopath_key"));
        autoPathBox.setOnCheckedChangeListener(autoPathListener);
        
        cursorPicker =      (RadioGroup)    findViewById(ViewIds.cursor_picker);
        // Unlike the check boxes, this listener is attached before the stored choice is checked,
        // so the check below is reported to it.
        cursorPicker.setOnCheckedChangeListener(cursorListener);

        // Only 0 and 1 select a button; any other stored value leaves nothing checked in the
        // group.
        switch (PuzzlePrefs.getInt("cursor_key")) {
            case 0:
                cursorPicker.check(ViewIds.radio0);
                break;
            case 1:
                cursorPicker.check(ViewIds.radio1);
                break;
        }
    }

    /**
     * The controls keep the state set in initViews or changed by the user, so nothing is reloaded
     * on show.
     */
    @Override
    public void onValueChanged(boolean fromMenu) {}
}
