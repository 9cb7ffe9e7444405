/*
 * Names two integer menu ids as compile-time constants.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class MenuIds {
    public static final int activity_main = 2131361792;
    public static final int app_menu = 2131361793;
}
