package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Set two button handler. It opens the stage select of set 2, then plays a click.
 */
final class Level2Callback extends ClickHandler {
	final GameScene scene;

	Level2Callback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		GameFlow.openStageSelect(2);
		SoundPlayer.playClick();
	}
}
