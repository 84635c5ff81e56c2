/*
 * Handles clicks on the pause panel's back button: run leaves the pause panel through GameFlow and
 * plays a click sound.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

final class CloseListener extends ClickHandler {
    final SlidePanel owner;

    CloseListener(SlidePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameFlow.leavePausePanel();
        SoundPlayer.playClick();
    }
}
