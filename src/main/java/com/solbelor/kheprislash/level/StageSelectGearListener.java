/*
 * Click handler for a gear button: it makes the gear's level index the current level in
 * LevelManager, starts the GameFlow transition and plays a click, in that order.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ClickHandler;

final class StageSelectGearListener extends ClickHandler {
    private final int gearIndex;
    final StageSelectScreen owner;

    StageSelectGearListener(StageSelectScreen onGear, int gear)
    {
        super();
        owner = onGear;
        gearIndex = gear;
    }

    @Override
    public final void run() {
        LevelManager.setCurrentLevel(gearIndex);
        GameFlow.beginTransition();
        SoundPlayer.playClick();
    }
}
