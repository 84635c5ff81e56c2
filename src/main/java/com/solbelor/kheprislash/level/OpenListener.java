/*
 * Handles clicks on the pause panel's resume button: run starts the panel's retract through
 * GameFlow and plays the paper sound.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

final class OpenListener extends ClickHandler {
    final SlidePanel owner;

    OpenListener(SlidePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameFlow.resumeFromPause();
        SoundPlayer.playPaperOpen();
    }
}
