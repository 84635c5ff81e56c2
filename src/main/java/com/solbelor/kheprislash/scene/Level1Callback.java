package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Help button handler. It starts level 1 in GameFlow, then plays a click.
 */
final class Level1Callback extends ClickHandler {
	final GameScene scene;

	Level1Callback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		GameFlow.startLevel(1);
		SoundPlayer.playClick();
	}
}
