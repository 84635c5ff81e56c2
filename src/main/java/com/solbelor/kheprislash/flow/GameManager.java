/*
 * Coordinates level loading through the stored activity, so attachActivity must run before
 * startLoading. startLoading clears ready, shows progress and starts a PreloadTask, which calls
 * loadLevel in the background. loadLevel frees every level's bitmaps, loads the current level's,
 * then sets ready.
 */
package com.solbelor.kheprislash.flow;

import android.content.Context;

import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.level2.GameMode;
import com.solbelor.kheprislash.level2.LevelManager;

public final class GameManager {
	public static boolean ready = false;
	static GameActivity activity;

	public static void attachActivity(Context gameActivity) {
		activity = (GameActivity) gameActivity;
	}

	public static void startLoading() {
		ready = false;
		activity.showProgress();
		new PreloadTask().execute();

	}

	// Frees all level bitmaps, then loads the bitmaps of the level at the given index.
	static void loadLevel(int index) {
		releaseResources();
		for (int i = index; i < index + 1; i++) {
			LevelManager.getLevel(i).loadBitmap(activity.getApplicationContext());
		}
		ready = true;
	}

	public final static void releaseResources() {
		for (GameMode level : LevelManager.getLevels()) {
			level.recycle();
		}
		for (int i = 0; i < 5; i++) {
			System.gc();
		}
	}

}
