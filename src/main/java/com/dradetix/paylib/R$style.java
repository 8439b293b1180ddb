/*
 * Exposes one style resource id as a constant for this library.
 */
package com.dradetix.paylib;

/** @noinspection ALL*/
public final class R$style {
	
	private R$style() {
	}
	public static final int NavPage = 0x7f1200e9;
}
