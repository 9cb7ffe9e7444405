package com.ixlevex.puzzle.arukone.flow;

/**
 * Compile-time constants are copied into calling classes, so a changed value takes effect only
 * after those classes are recompiled.
 */
public final class LayoutIds {
    public static final int activity_main = 2130903040;
    public static final int gamescreen2_layout = 2130903041;
    public static final int gamescreen_layout = 2130903042;
    public static final int level_pack_layout = 2130903043;
    public static final int main_menu_layout = 2130903044;
    public static final int new_level_dialog = 2130903045;
    public static final int restart_game_dialog = 2130903046;
    public static final int settings_layout = 2130903047;
    public static final int splash = 2130903048;
    public static final int time_pack_layout = 2130903049;
    public static final int tutorial_layout = 2130903050;
    public static final int zpack_0010_starter = 2130903051;
    public static final int zpack_0020_regular = 2130903052;
    public static final int zpack_0030_feeltheflow = 2130903053;
    public static final int zpack_0040_largeflowpart1 = 2130903054;
    public static final int zpack_0041_largeflowpart2 = 2130903055;
}
