package com.solbelor.kheprislash.widget;

import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * Static buttons. init must run after BitmapCache is loaded.
 */
public final class ButtonAssets {
	public static TouchButton startButton;
	public static TouchButton continueButton;
	public static TouchButton restartButton;
	public static TouchButton nextButton;
	public static TouchButton quitButton;
	public static TouchButton helpButton;
	public static TouchButton soundButton;
	public static TouchButton shareButton;
	private static ClickHandler defaultHandler;

	public static void init() {
		startButton = new TouchButton(BitmapCache.startPlayUp,
				BitmapCache.startPlayDown);

		// These three are created only when extrasLoaded is false. Otherwise they keep their
		// earlier values, which are null if never set.
		if (!BitmapCache.extrasLoaded) {
			continueButton = new TouchButton(BitmapCache.startRewardsUp,
					BitmapCache.startRewardsDown);

			restartButton = new TouchButton(BitmapCache.startGameboxUp,
					BitmapCache.startGameboxDown);

			quitButton = new TouchButton(BitmapCache.startMoreUp,
					BitmapCache.startMoreDown);
		}

		// These buttons use the same image for both states, so pressing shows no change.
		nextButton = new TouchButton(BitmapCache.startMusicOn,
				BitmapCache.startMusicOn);
		helpButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);
		soundButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);
		shareButton = new TouchButton(BitmapCache.setBtnUnlock,
				BitmapCache.setBtnUnlock);

		defaultHandler = new NoopClickHandler();
	}
}
