/*
 * Integer ids passed to Resources.getString, as RatePrompt does with the rating ones. The values
 * run one apart in declaration order from ratings_title to hyperlink. They must match the string
 * resources the app is built with; an id with no matching resource makes getString throw
 * Resources.NotFoundException.
 */
package com.ixlevex.support;

public final class ResourceIds {
	/**
	 * RatePrompt reads four of these for each prompt it shows: title, first body, yes and no.
	 */
	public static final int ratings_title = 2131034112;
	public static final int ratings_body1 = 2131034113;
	public static final int ratings_body2 = 2131034114;
	public static final int yes = 2131034115;
	public static final int no = 2131034116;
	
	public static final int paidapp_title = 2131034117;
	public static final int paidapp_body = 2131034118;
	public static final int app_name = 2131034119;

	public static final int hello_world = 2131034120;
	public static final int menu_settings = 2131034121;

	public ResourceIds() {
	}

	public static final int main_title = 2131034122;
	public static final int feel_flow = 2131034123;
	public static final int time_flow = 2131034124;
	public static final int settings = 2131034125;

	public static final int tutorial = 2131034126;
	public static final int more_games = 2131034127;
	public static final int level_pack_title = 2131034128;

	/**
	 * Five name and description pairs, the same count as the pack keys GameApp assigns to
	 * LevelPack.packKeys.
	 */
	public static final int pack1 = 2131034129;
	public static final int pack1_descr = 2131034130;
	public static final int pack2 = 2131034131;
	public static final int pack2_descr = 2131034132;
	public static final int pack3 = 2131034133;
	public static final int pack3_descr = 2131034134;
	public static final int pack4 = 2131034135;
	public static final int pack4_descr = 2131034136;
	public static final int pack5 = 2131034137;
	public static final int pack5_descr = 2131034138;
	public static final int pack_more_content = 2131034139;
	public static final int pack_more_content_descr = 2131034140;
	public static final int settings_dynamic_background = 2131034141;
	public static final int settings_sound = 2131034142;
	public static final int settings_themesound = 2131034143;
	public static final int settings_lebels = 2131034144;
	public static final int settings_autopath = 2131034145;
	public static final int cursor_circle = 2131034146;
	public static final int cursor_intersection = 2131034147;
	public static final int dialog_title = 2131034148;
	public static final int dialog_save = 2131034149;
	public static final int dialog_next = 2131034150;
	public static final int dialog_view_sol = 2131034151;
	public static final int dialog_r_title = 2131034152;
	public static final int dialog_r_restart = 2131034153;
	public static final int tutorial_1 = 2131034154;
	public static final int tutorial_2 = 2131034155;
	public static final int tutorial_3 = 2131034156;
	public static final int tutorial_4 = 2131034157;
	public static final int hyperlink = 2131034158;

}
