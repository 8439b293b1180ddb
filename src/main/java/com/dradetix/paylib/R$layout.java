/*
 * Exposes one layout resource id as a constant for this library.
 */
package com.dradetix.paylib;

public final class R$layout {
	
	private R$layout() {
	}
	public static final int pay_result           = 0x7f0c0271;
}
