/*
 * Tap action for mode 1: it casts the current level to ChallengeMode, calls shieldTargets, then
 * plays playKhepriProtected.
 */
package com.solbelor.kheprislash.page;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.ChallengeMode;
import com.solbelor.kheprislash.level2.LevelManager;

final class OpenLevelAction extends PageAction {
	@Override
	public final void run() {
		((ChallengeMode) LevelManager.getCurrentLevel()).shieldTargets();
		SoundPlayer.playKhepriProtected();
	}
}
