/*
 * Names two integer ids, colors and labels, as compile-time constants.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class ColorIds {
    public static final int colors = 2131165184;
    public static final int labels = 2131165185;
}
