/*
 * Creates the shared static buttons from BitmapCache bitmaps. init must run after those bitmaps
 * are loaded, because each TouchButton reads the sizes of its images when it is built.
 */
package com.solbelor.kheprislash.widget;

import com.solbelor.kheprislash.cache.BitmapCache;

public final class ButtonAssets {
	public static TouchButton playButton;
	public static TouchButton rewardsButton;
	public static TouchButton gameboxButton;
	public static TouchButton musicButton;
	public static TouchButton moreButton;
	public static TouchButton setOneButton;
	public static TouchButton setTwoButton;
	public static TouchButton setThreeButton;
	private static ClickHandler defaultHandler;

	public static void init() {
		// Each call replaces these buttons with new instances.
		playButton = new TouchButton(BitmapCache.startPlayUp,
				BitmapCache.startPlayDown);

		// These three are created only when lowMemory is false. Otherwise they keep their
		// earlier values, which are null if never set.
		if (!BitmapCache.lowMemory) {
			rewardsButton = new TouchButton(BitmapCache.startRewardsUp,
					BitmapCache.startRewardsDown);

			gameboxButton = new TouchButton(BitmapCache.startGameboxUp,
					BitmapCache.startGameboxDown);

			moreButton = new TouchButton(BitmapCache.startMoreUp,
					BitmapCache.startMoreDown);
		}

		// The music and set buttons use one bitmap for both states, so a pressed button looks the
		// same as an idle one.
		musicButton = new TouchButton(BitmapCache.startMusicOn,
				BitmapCache.startMusicOn);
		setOneButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);
		setTwoButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);
		setThreeButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);

		// The default handler is a NoopClickHandler, whose run does nothing.
		defaultHandler = new NoopClickHandler();
	}
}
