/*
 * Keeps process-wide flags in static fields: init sets isInChina from the locale of the context's
 * resources, and the three ad queries all read one private flag.
 */
package com.solbelor.util;

import android.content.Context;

import java.util.Locale;

/**
 * App-wide switches. The defaults hold until init runs: ads on, store links through the market.
 */
public final class CommonUtil {
	public static boolean useMarket = true;
	public static boolean isInChina = false;
	private static boolean adsDisabled = false;

	public static void init(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		// Only the country codes are compared, so any language with country CN sets the flag;
		// before init runs it reads false.
		isInChina = Locale.CHINA.getCountry().equals(locale.getCountry());
	}

	public static boolean shouldShowAds() {
		return !adsDisabled;
	}

	public static boolean isAdsDisabled() {
		return adsDisabled;
	}

	public static boolean isGameAdDisabled() {
		return adsDisabled;
	}
}
