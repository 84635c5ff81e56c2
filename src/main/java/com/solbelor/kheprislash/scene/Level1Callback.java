package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Set one button handler. It opens the stage select of set 1, then plays a click.
 */
final class Level1Callback extends ClickHandler {
	final GameScene scene;

	Level1Callback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		GameFlow.openStageSelect(1);
		SoundPlayer.playClick();
	}
}
