/*
 * Small string helpers; isNotEmpty is false for null and "" but true for " ".
 */
package com.solbelor.util;

public final class StringUtil {
	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}

	public static String format(String format, Object[] args) {
		return String.format(format, args);
	}
}
