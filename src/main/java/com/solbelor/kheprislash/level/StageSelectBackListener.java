package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Close button handler: opens the set menu through GameFlow, then plays the click sound.
 */
final class StageSelectBackListener extends ClickHandler {
    final StageSelectScreen owner;

    StageSelectBackListener(StageSelectScreen close)
    {
        super();
        owner = close;
    }

    @Override
    public final void run()
    {
        GameFlow.openSetMenu();
        SoundPlayer.playClick();
    }
}
