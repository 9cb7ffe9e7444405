/*
 * Names view ids as compile-time constants that other classes compare against or pass to
 * MainActivity.showScreen. Because the compiler inlines these values, callers pick up a changed
 * value only after they are recompiled. Unlike the other id tables, these values do not follow
 * listing order, so a number cannot be inferred from its position. settings, level_pack, time_pack
 * and tutorial are each passed to showScreen by a menu listener, and radio_s_0 to radio_s_4 link
 * the level picker's radio group to its pager pages.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class ViewIds {
    public static final int LinearLayout1 = 2131427388;
    public static final int LinearLayout2 = 2131427393;
    public static final int ads_remove_placeholder = 2131427370;
    public static final int ads_remove_placeholder2 = 2131427357;
    public static final int auto_path = 2131427403;
    public static final int best_score_view = 2131427395;
    public static final int btn_follow_the_link = 2131427390;
    public static final int btn_more_content = 2131427382;
    public static final int btn_more_games = 2131427391;
    public static final int btn_tutorial = 2131427389;
    public static final int completeness = 2131427364;
    public static final int completeness2 = 2131427350;
    public static final int cronometer = 2131427353;
    public static final int cursor_picker = 2131427408;
    public static final int dialog__r_close = 2131427401;
    public static final int dialog_next = 2131427396;
    public static final int dialog_r_restart = 2131427400;
    public static final int dialog_r_solved = 2131427399;
    public static final int dialog_r_title = 2131427398;
    public static final int dialog_view_solution = 2131427397;
    public static final int dynamic_background = 2131427329;
    public static final int feel_flow_button = 2131427385;
    public static final int game_screen = 2131427337;
    public static final int game_screen2 = 2131427334;
    public static final int game_table = 2131427365;
    public static final int game_table2 = 2131427351;
    public static final int go_back = 2131427342;
    public static final int horizontal_pager = 2131427429;
    public static final int imageView1 = 2131427426;
    public static final int imageView2 = 2131427425;
    public static final int imageView3 = 2131427427;
    public static final int level_complete_dialog = 2131427335;
    public static final int level_name = 2131427360;
    public static final int level_name2 = 2131427344;
    /**
     * Passed to MainActivity.showScreen when the level pack button is clicked, right after
     * GameState.gameType is set to 1.
     */
    public static final int level_pack = 2131427332;
    public static final int level_pack_title = 2131427373;
    public static final int level_picker = 2131427333;
    public static final int level_picker_title = 2131427428;
    public static final int ll20 = 2131427340;
    public static final int ll22 = 2131427346;
    public static final int ll23 = 2131427347;
    public static final int ll24 = 2131427352;
    public static final int llAdHolder = 2131427371;
    public static final int llAdHolder2 = 2131427358;
    public static final int llTopBar = 2131427359;
    public static final int llTopBar2 = 2131427341;
    public static final int main_menu = 2131427330;
    public static final int main_title = 2131427384;
    public static final int menu_settings = 2131427436;
    public static final int new_level_dialog_title = 2131427394;
    public static final int next_level = 2131427369;
    public static final int next_level2 = 2131427356;
    public static final int nr_pipes = 2131427362;
    public static final int nr_pipes2 = 2131427348;
    public static final int nr_solved = 2131427349;
    public static final int nr_tries = 2131427363;
    public static final int pack0010_starter_button = 2131427375;
    public static final int pack0020_regular_button = 2131427377;
    public static final int pack0030_feeltheflow_button = 2131427378;
    public static final int pack0040_largeflowpart1_button = 2131427380;
    public static final int pack0041_largeflowpart2_button = 2131427381;
    public static final int prev_level = 2131427367;
    public static final int prev_level2 = 2131427354;
    /**
     * radio0 and radio1 are separate ids and not part of the radio_s_ set used for pager pages.
     */
    public static final int radio0 = 2131427409;
    public static final int radio1 = 2131427410;
    /**
     * radio_s_0 to radio_s_4 pair with pager pages 0 to 4 in LevelSizeListener and
     * LevelSizeSetter. The values must stay distinct, since the listener's if-else chain takes the
     * first branch that matches.
     */
    public static final int radio_s_0 = 2131427431;
    public static final int radio_s_1 = 2131427432;
    public static final int radio_s_2 = 2131427433;
    public static final int radio_s_3 = 2131427434;
    public static final int radio_s_4 = 2131427435;
    public static final int refresh_level = 2131427368;
    public static final int refresh_level2 = 2131427355;
    public static final int restart_game_dialog = 2131427338;
    public static final int root_layout = 2131427328;
    public static final int s_dynamic_background = 2131427407;
    public static final int screen_picker = 2131427430;
    public static final int scrollView1 = 2131427402;
    /**
     * Passed to MainActivity.showScreen by SettingsButtonListener.
     */
    public static final int settings = 2131427331;
    public static final int settings_button_s = 2131427387;
    /**
     * The name is spelled show_lebels, and references must use that spelling.
     */
    public static final int show_lebels = 2131427404;
    public static final int show_solution = 2131427366;
    public static final int size5 = 2131427412;
    public static final int size6 = 2131427413;
    public static final int size7 = 2131427414;
    public static final int size8 = 2131427415;
    public static final int size9 = 2131427416;
    public static final int size_picker = 2131427411;
    public static final int sound_on = 2131427405;
    public static final int table_descr1 = 2131427361;
    public static final int table_descr2 = 2131427345;
    public static final int textView0 = 2131427376;
    public static final int textView1 = 2131427343;
    public static final int textView2 = 2131427379;
    public static final int textView3 = 2131427372;
    public static final int textView4 = 2131427374;
    public static final int textView5 = 2131427383;
    public static final int textView6 = 2131427392;
    public static final int theme_sound = 2131427406;
    /**
     * time30s, time1m, time2m and time4m each sit beside a matching tv id: time30tv, time1tv,
     * time2tv and time4tv.
     */
    public static final int time1m = 2131427418;
    public static final int time1tv = 2131427422;
    public static final int time2m = 2131427419;
    public static final int time2tv = 2131427423;
    public static final int time30s = 2131427417;
    public static final int time30tv = 2131427421;
    public static final int time4m = 2131427420;
    public static final int time4tv = 2131427424;
    public static final int time_flow_button = 2131427386;
    /**
     * Passed to showScreen right after GameState.gameType is set to 2.
     */
    public static final int time_pack = 2131427336;
    /**
     * Passed to MainActivity.showScreen by TutorialButtonListener.
     */
    public static final int tutorial = 2131427339;
}
