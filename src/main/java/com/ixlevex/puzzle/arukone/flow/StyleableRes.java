/*
 * Holds the attribute id arrays for the GameTable and Table styleables and the position of each
 * named attribute within them; Table_index = 2 reads Table[2].
 */
package com.ixlevex.puzzle.arukone.flow;

public final class StyleableRes {
	  public static final int GameTable_gameType = 1;
	  public static final int GameTable_margincolor = 0;
	  public static final int Table_borderColor = 4;
	  public static final int Table_firstIndex = 5;
	  public static final int Table_gameTableSize = 3;
	  public static final int Table_index = 2;
	  public static final int Table_oItems = 0;
	  public static final int Table_vItems = 1;
	  public static final int[] GameTable = { 2130771974, 2130771975 };
	  public static final int[] Table = {
		2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973
	  };
	  
	}
