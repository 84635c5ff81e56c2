/*
 * Keeps one looping background-music player in static state, built from the bg raw resource at
 * volume 0.2 on both channels. createPlayer releases any earlier player before making a new one,
 * and resumeMusic starts playback only while SoundPlayer.enabled is true.
 */
package com.solbelor.kheprislash.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.slash.R;

public final class MusicPlayer {
	private static MediaPlayer player = null;
	private static Context context = null;

	public static void createPlayer(Context _context) {
		// Only the first context passed is kept, and later calls reuse it.
		if (context == null) {
			context = _context;
		}
		// a player left from an earlier start is released first
		stopMusic();
		player = MediaPlayer.create(context, R.raw.bg);
		player.setLooping(true);
		player.setVolume(0.2f, 0.2f);

	}

	public static void pauseMusic() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static void resumeMusic() {
		if (player != null && !player.isPlaying() && SoundPlayer.enabled) {
			player.start();
		}
	}

	public static void stopMusic() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
