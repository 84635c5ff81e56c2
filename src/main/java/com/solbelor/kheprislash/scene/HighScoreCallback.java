package com.solbelor.kheprislash.scene;

import android.content.Intent;

import com.solbelor.gamebox.HighScore;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * GameBox button handler. It opens HighScore and passes this app's package name as the
 * "package_name" extra.
 */
final class HighScoreCallback extends ClickHandler {
	final GameScene scene;

	HighScoreCallback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(scene.activity, HighScore.class);
		intent.putExtra(
				"package_name", scene.activity.getPackageName());
		scene.activity.startActivity(intent);
	}
}
