/*
 * Exposes one string resource id as a constant for this library.
 */
package com.dradetix.paylib;

/** @noinspection ALL*/
public final class R$string {
	
	private R$string() {
	}
	public static final int app_name             = 0x7f11009e;
}
