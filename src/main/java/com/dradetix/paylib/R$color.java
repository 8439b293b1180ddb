/*
 * Exposes one color resource id as a constant for this library.
 */
package com.dradetix.paylib;

/** @noinspection ALL*/
public final class R$color {
	
	private R$color() {
	}
	public static final int navpage              = 0x7f0600fb;
}
