/*
 * Writes a debug log line tagged with the class's simple name, so HighScore logs under
 * "HighScore".
 */
package com.solbelor.base.log;

import android.util.Log;

public final class Logger {
	public static void log(Class<?> source, String message) {
		Log.d(source.getSimpleName(), message);
	}
}
