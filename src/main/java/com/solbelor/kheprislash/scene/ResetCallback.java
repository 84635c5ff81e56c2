package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Play button handler. It opens the set menu, then plays the slash sound.
 */
final class ResetCallback extends ClickHandler {
	final GameScene scene;

	ResetCallback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		GameFlow.openMenu();
		SoundPlayer.playSlash();
	}
}
