/*
 * Stand-in for the AdsMogo ad SDK's targeting (com.adsmogo), which is not served; nothing in this
 * app sets targeting, so each value is unset.
 */
package com.adsmogo.util;

public class AdsMogoTargeting {
	public static String getAppName() {
		return null;
	}

	public static String getKeywords() {
		return null;
	}

	public static String getBirthday() {
		return null;
	}

	public static String getPostalCode() {
		return null;
	}
}
