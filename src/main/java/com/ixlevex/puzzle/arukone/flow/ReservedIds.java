/*
 * Declares a final class with no members.
 */
package com.ixlevex.puzzle.arukone.flow;

public final class ReservedIds {
}
