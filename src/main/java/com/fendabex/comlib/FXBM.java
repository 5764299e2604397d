package com.fendabex.comlib;

/**
 * Marks in the code of the older version: each method names a point the code passes (D, WWC,
 * I18N). They take nothing and give nothing back, and change nothing.
 */
public class FXBM {

	public static void D() {
	}

	public static void WWC() {
	}

	public static void I18N() {
	}
}
