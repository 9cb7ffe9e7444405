/*
 * Holds one process-wide int, 0 until some code assigns it.
 */
package com.ixlevex.support.config;

/**
 * The store build this app targets, set by GameApp at start.
 */
public class StoreConfig {
	public static int storeType = 0;
}
