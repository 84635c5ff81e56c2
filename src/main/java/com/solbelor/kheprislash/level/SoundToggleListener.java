/*
 * Flips SoundPlayer.enabled on each click and keeps musicButton's image, the music and the flag in
 * step. Turning sound off pauses the music before it clears the flag. Turning it on sets the flag
 * first, then resumes the music and plays a click, so only the enabling path plays a sound.
 */
package com.solbelor.kheprislash.level;

import com.solbelor.kheprislash.audio.MusicPlayer;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.widget.ButtonAssets;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * Toggles sound from musicButton and switches its image to match the new state.
 */
final class SoundToggleListener extends ClickHandler {
    final TransitionScreen owner;

    SoundToggleListener(TransitionScreen start)
    {
        super();
        owner = start;
    }

    @Override
    public final void run()
    {
        if (SoundPlayer.enabled)
        {
            ButtonAssets.musicButton.setImages(BitmapCache.startMusicOff,BitmapCache.startMusicOff);
            MusicPlayer.pauseMusic();
            SoundPlayer.enabled = false;
        }
        else
        {
            ButtonAssets.musicButton.setImages(BitmapCache.startMusicOn,BitmapCache.startMusicOn);
            SoundPlayer.enabled = true;
            MusicPlayer.resumeMusic();
            SoundPlayer.playClick();
        }
    }
}
