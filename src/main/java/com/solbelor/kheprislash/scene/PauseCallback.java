package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Set three button handler: the share dialog. The scene's activity must be a GameActivity, or the cast throws.
 */
final class PauseCallback extends ClickHandler {
	final GameScene scene;

	PauseCallback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		((GameActivity) scene.activity).showShareDialog();
	}
}
