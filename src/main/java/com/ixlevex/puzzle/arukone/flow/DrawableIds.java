/*
 * Maps image names to fixed integer ids as compile-time constants, which the compiler inlines into
 * any code that uses them, so callers must be rebuilt after a value changes. The names are listed
 * alphabetically, and the values rise by one in the same order, from back through
 * xml_follow_the_link. Many stems come in threes: a bare name, a _button name and a _pressed name,
 * such as back, back_button and back_pressed.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class DrawableIds {
    public static final int back = 2130837504;
    public static final int back_button = 2130837505;
    public static final int back_pressed = 2130837506;
    public static final int close = 2130837507;
    public static final int close_button = 2130837508;
    public static final int close_pressed = 2130837509;
    public static final int complete = 2130837510;
    public static final int complete_level = 2130837511;
    public static final int empty_level = 2130837512;
    /**
     * follow_the_link has a pressed form here, and a further xml_follow_the_link entry sits last
     * because of alphabetical order.
     */
    public static final int follow_the_link = 2130837513;
    public static final int follow_the_link_pressed = 2130837514;
    /**
     * gametype1 and gametype2 each follow the same three-name pattern as back.
     */
    public static final int gametype1 = 2130837515;
    public static final int gametype1_button = 2130837516;
    public static final int gametype1_pressed = 2130837517;
    public static final int gametype2 = 2130837518;
    public static final int gametype2_button = 2130837519;
    public static final int gametype2_pressed = 2130837520;
    public static final int general_settings_grid = 2130837521;
    public static final int goback_button = 2130837522;
    public static final int ic_action_search = 2130837523;
    public static final int ic_launcher = 2130837524;
    public static final int info = 2130837525;
    public static final int level_complete_background = 2130837526;
    public static final int locked = 2130837527;
    public static final int logo = 2130837528;
    public static final int more_games = 2130837529;
    public static final int more_games_button = 2130837530;
    public static final int more_games_pressed = 2130837531;
    /**
     * next and next_level are separate sets, each with its own _button and _pressed names, so one
     * cannot stand in for the other.
     */
    public static final int next = 2130837532;
    public static final int next_button = 2130837533;
    public static final int next_level = 2130837534;
    public static final int next_level_button = 2130837535;
    public static final int next_level_pressed = 2130837536;
    public static final int next_pressed = 2130837537;
    public static final int perfect = 2130837538;
    public static final int play_again = 2130837539;
    public static final int play_again_button = 2130837540;
    public static final int play_again_pressed = 2130837541;
    public static final int prev = 2130837542;
    public static final int prev_button = 2130837543;
    public static final int prev_pressed = 2130837544;
    public static final int red_dots_connected = 2130837545;
    public static final int refresh = 2130837546;
    public static final int refresh_button = 2130837547;
    public static final int refresh_pressed = 2130837548;
    public static final int settings = 2130837549;
    public static final int settings_button = 2130837550;
    public static final int settings_icon = 2130837551;
    public static final int settings_pressed = 2130837552;
    /**
     * solution_button pairs with solution_icon and solution_icon_pressed rather than with a bare
     * solution name.
     */
    public static final int solution_button = 2130837553;
    public static final int solution_icon = 2130837554;
    public static final int solution_icon_pressed = 2130837555;
    /**
     * The name is spelled spash_logo, and references must use that spelling.
     */
    public static final int spash_logo = 2130837556;
    public static final int tutorial = 2130837557;
    public static final int tutorial_button = 2130837558;
    public static final int tutorial_pressed = 2130837559;
    public static final int view_solution = 2130837560;
    public static final int view_solution_button = 2130837561;
    public static final int view_solution_pressed = 2130837562;
    public static final int xml_follow_the_link = 2130837563;
}
