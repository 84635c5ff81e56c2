/*
 * Keeps one static panel per mode, and init binds each panel to its tap action. activate launches
 * one panel at a point, while onTouch and draw go to all three panels, and each panel skips that
 * work while it is inactive. init must run first, since the panel fields start null.
 */
package com.solbelor.kheprislash.page;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.LevelManager;

public final class PageManager {
	private static ModeOnePage modeOne = null;
	private static ModeTwoPage modeTwo = null;
	private static ModeThreePage modeThree = null;
	private static int currentMode;

	public static void init() {
		modeOne = new ModeOnePage();
		modeTwo = new ModeTwoPage();
		modeThree = new ModeThreePage();

		modeOne.setHandler(new OpenLevelAction());
		modeTwo.setHandler(new ResumeAction());
		modeThree.setHandler(new ExitAction());
	}

	public static void resetAll() {
		modeOne.reset();
		modeTwo.reset();
		modeThree.reset();
	}

	public static void activate(int mode, int x, int y) {
		// Nothing happens, not even the sound, while the level index is below 5.
		if (LevelManager.getCurrentIndex() < 5) {
			return;
		}

		currentMode = mode;
		switch (mode) {
		case 1:
			modeOne.begin(x, y);
			break;

		case 2:
			modeTwo.begin(x, y);
			break;

		case 3:
			modeThree.begin(x, y);
			break;
		}

		// A mode outside 1 to 3 starts no panel but still plays this sound.
		SoundPlayer.playToolsCreate();
	}

	public static void onTouch(final MotionEvent event) {
		modeOne.onTouch(event);
		modeTwo.onTouch(event);
		modeThree.onTouch(event);
	}

	public static void draw(final Canvas pCanvas) {
		modeOne.draw(pCanvas);
		modeTwo.draw(pCanvas);
		modeThree.draw(pCanvas);
	}

	/**
	 * Get the random mode.
	 */
	public static int randomMode() {
		double result = Math.random() * 3;
		if (result < 1) {
			return 1;
		} else if (result < 2) {
			return 2;
		} else {
			return 3;
		}
	}
}
