/*
 * Names six integer ids as compile-time constants, so each caller gets the literal value copied in
 * when it is compiled.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class AnimIds {
    public static final int in = 2130968576;
    public static final int level_completed = 2130968577;
    public static final int level_enter = 2130968578;
    public static final int out = 2130968579;
    public static final int pipe_completed = 2130968580;
    public static final int theme_sound = 2130968581;
}
