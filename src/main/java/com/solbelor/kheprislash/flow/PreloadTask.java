package com.solbelor.kheprislash.flow;

import android.os.AsyncTask;

import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.level2.LevelManager;

/**
 * Loads the current level's bitmaps in the background, then hides the progress dialog. Low memory
 * shows a toast and leaves the loading state through GameFlow.endTransition.
 */
public class PreloadTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... args) {
		try {
			GameManager.loadLevel(LevelManager.getCurrentIndex());
		} catch (OutOfMemoryError e) {
			GameManager.activity.showLowMemoryToast();
			GameFlow.endTransition();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		GameManager.activity.hideProgress();
	}
}
