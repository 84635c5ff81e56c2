/*
 * Plays a click, moves LevelManager to the next level, then starts gameplay through GameFlow with
 * true.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ClickHandler;

final class NextListener extends ClickHandler {
	NextListener(LevelScreen w) {
	}

	@Override
	public void run() {
		SoundPlayer.playClick();

		LevelManager.nextLevel();
		GameFlow.startGameplay(true);
	}
}
