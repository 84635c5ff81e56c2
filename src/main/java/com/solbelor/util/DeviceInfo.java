/*
 * Reads the ANDROID_ID setting through the context's content resolver on every call, with no
 * caching.
 */
package com.solbelor.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The id sent to the services as "imei": the device's Android id, or "unknown" when it has none.
 */
public final class DeviceInfo {
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id != null ? id : "unknown";
	}
}
