/*
 * Final class with no fields or behaviour beyond a public no-argument constructor.
 */
package com.ixlevex.support;

public final class EmptyHolder {
	public EmptyHolder() {
	}
}
