/*
 * Plays a click, then starts gameplay through GameFlow with false, without changing LevelManager's
 * level.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

final class PlayListener extends ClickHandler {
	PlayListener(LevelScreen w) {
	}

	@Override
	public void run() {
		SoundPlayer.playClick();
		GameFlow.startGameplay(false);
	}
}
