package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Sound button handler. It starts level 2 in GameFlow, then plays a click.
 */
final class Level2Callback extends ClickHandler {
	final GameScene scene;

	Level2Callback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		GameFlow.startLevel(2);
		SoundPlayer.playClick();
	}
}
