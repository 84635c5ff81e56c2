/*
 * Click handler for an ordinary level button: it makes its level index current in LevelManager,
 * then starts the GameFlow transition and plays a click, the same steps as the gear handler.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ClickHandler;

final class StageSelectLevelListener extends ClickHandler {

    private final int levelIndex;
    final StageSelectScreen owner;

    StageSelectLevelListener(StageSelectScreen scrollItem, int level)
    {
        super();
        this.owner = scrollItem;
        this.levelIndex = level;
    }

    @Override
    public final void run()
    {
        LevelManager.setCurrentLevel(this.levelIndex);
        GameFlow.beginTransition();
        SoundPlayer.playClick();
    }
}
