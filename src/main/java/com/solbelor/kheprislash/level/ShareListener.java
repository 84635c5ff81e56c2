/*
 * Plays a click, then submits LevelManager's total star count through a new ScoreSubmitter built
 * from the stored activity; the LevelScreen argument is not kept.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.gamebox.ScoreSubmitter;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ClickHandler;

final class ShareListener extends ClickHandler {
	private final GameActivity activity;

	ShareListener(LevelScreen w, GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SoundPlayer.playClick();

		ScoreSubmitter submitter = new ScoreSubmitter(activity);
		submitter.submit(activity, LevelManager.getTotalStars());
	}
}
