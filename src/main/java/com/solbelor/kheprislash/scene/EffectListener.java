/*
 * Passes achievement unlocks to the on-screen popup: GameScene registers this with
 * AchievementManager, and each achievement it reports goes to AchievementPopup.show.
 */
package com.solbelor.kheprislash.scene;

import com.solbelor.kheprislash.achievement.AchievementListener;
import com.solbelor.kheprislash.achievement.Achievement;
import com.solbelor.kheprislash.achievement.AchievementPopup;

final class EffectListener implements AchievementListener {
	final GameScene scene;

	EffectListener(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void onAchieved(final Achievement achievement) {
		AchievementPopup.show(achievement);
	}
}
