/*
 * Single-method callback that hands back a result as an untyped Object.
 */
package com.ixlevex.support;

public interface ResultCallback {
	void onResult(Object result);
}
