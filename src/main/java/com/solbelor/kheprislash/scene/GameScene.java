/*
 * Runs the game's top-level scene. onUpdate wires up managers, buttons and listeners, then
 * activates the scene. advance steps GameFlow and shuts the app and its audio down when the flow
 * reaches state 1. Draw and touch calls are passed through to GameFlow.
 */
package com.solbelor.kheprislash.scene;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.framework.AbsGameActivity;
import com.solbelor.age.framework.state.GameState;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.achievement.AchievementPopup;
import com.solbelor.kheprislash.audio.MusicPlayer;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.flow.GameManager;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.page.PageManager;
import com.solbelor.kheprislash.widget.ButtonAssets;

public final class GameScene extends GameState {
	public GameScene(final AbsGameActivity absGameActivity) {
		super(absGameActivity);
	}

	@Override
	public final void advance() {
		GameFlow.advance();

		if (GameFlow.currentState() == 1) {
			// The game is exited before music is stopped and sounds are released.
			activity.exitGame();
			MusicPlayer.stopMusic();
			SoundPlayer.release();
		}
	}

	@Override
	public final void onDraw(Canvas c) {
		GameFlow.draw(c);
		// Drawn after the flow so the popup sits on top.
		AchievementPopup.draw(c);
	}

	@Override
	public final void onUpdate() {
		try {
			GameManager.attachActivity(activity);

			AchievementPopup.reset();

			// ButtonAssets.init runs before the setHandler calls below, which set handlers on its
			// buttons.
			ButtonAssets.init();
			GameFlow.init((GameActivity) activity);
			PageManager.init();
			LevelManager.initLevels(activity.getApplicationContext());

			ButtonAssets.playButton.setHandler(new ResetCallback(this));

			// Rewards, GameBox and More get these handlers only while BitmapCache.lowMemory is
			// false.
			if (!BitmapCache.lowMemory) {
				ButtonAssets.rewardsButton
						.setHandler(new AchievementCallback(this));
				ButtonAssets.gameboxButton.setHandler(new HighScoreCallback(this));
				ButtonAssets.moreButton.setHandler(new MarketCallback(this));
			}

			ButtonAssets.setOneButton.setHandler(new Level1Callback(this));
			ButtonAssets.setTwoButton.setHandler(new Level2Callback(this));
			ButtonAssets.setThreeButton.setHandler(new PauseCallback(this));

			AchievementManager.setListener(new EffectListener(this));

			activate();
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
	}

	@Override
	public final void pause() {
		// Pausing in GameFlow state 7 opens the pause panel. Music pauses in every state.
		if (GameFlow.currentState() == 7) {
			GameFlow.openPausePanel();
		}
		MusicPlayer.pauseMusic();
	}

	@Override
	public final void onTouch(final MotionEvent e) {
		// Touches reach GameFlow only while the scene state is 1.
		switch (state) {
		case 1:
			GameFlow.onTouch(e);
			break;
		}

	}

}
