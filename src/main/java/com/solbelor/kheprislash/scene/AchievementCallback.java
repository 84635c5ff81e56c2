package com.solbelor.kheprislash.scene;

import android.content.Intent;

import com.solbelor.kheprislash.AchievementActivity;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Rewards button handler, attached only when BitmapCache.lowMemory is false. It opens
 * AchievementActivity, then plays a click.
 */
final class AchievementCallback extends ClickHandler {
	final GameScene scene;

	AchievementCallback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(scene.activity, AchievementActivity.class);
		scene.activity.startActivity(intent);
		SoundPlayer.playClick();
	}
}
