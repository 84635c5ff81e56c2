package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Plays the click and calls GameFlow.closeResult(); the screen argument is not kept.
 */
final class RestartListener extends ClickHandler {
	RestartListener(LevelScreen w) {
	}

	@Override
	public void run() {
		SoundPlayer.playClick();

		GameFlow.closeResult();
	}
}
