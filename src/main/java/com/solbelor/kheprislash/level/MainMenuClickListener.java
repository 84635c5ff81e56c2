package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Back button handler: opens the title through GameFlow, then plays the click sound.
 */
final class MainMenuClickListener extends ClickHandler {
    final MainMenuScreen owner;

    MainMenuClickListener(MainMenuScreen settings)
    {
        super();
        owner = settings;
    }

    @Override
    public final void run()
    {
        GameFlow.openTitle();
        SoundPlayer.playClick();
    }
}
