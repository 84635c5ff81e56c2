/*
 * Reads and writes one private SharedPreferences file, opening it by name on every call. Missing
 * ints read as 0 unless a default is given. Writes use commit, which stores the change before
 * returning, so a read right after a write sees the new value.
 */
package com.solbelor.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's private preferences file. A boolean that was never written reads true.
 */
public final class PrefsStore {
	private static final String NAME = "slash_preferences";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static int getInt(Context context, String key) {
		return getInt(context, key, 0);
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, true);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}
}
