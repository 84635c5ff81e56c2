/*
 * Plays short game effects from one shared static SoundPool. init stores the context, builds the
 * pool, loads every effect once and reads the current music-stream volume. Each play method first
 * calls loadSounds, which does nothing while the pool exists, then plays its sound once at normal
 * rate. The play methods do nothing while enabled is false or after release has set the pool to
 * null, so init must run again before effects can sound. MusicPlayer.resumeMusic also reads
 * enabled.
 */
package com.solbelor.kheprislash.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.slash.R;

/**
 * Handles all game sounds
 */
public final class SoundPlayer {
	private static Context context = null;
	private static SoundPool soundPool = null;
	/**
	 * Music-stream volume in AudioManager's integer steps, set only by init and refreshVolume and
	 * scaled into the left and right play volumes.
	 */
	private static int volume;

	/**
	 * Ids returned by SoundPool.load for the pool that loaded them; loadSounds overwrites all of
	 * them whenever it builds a new pool.
	 */
	private static int slashSoundId;
	private static int steelSoundId;
	private static int clickSoundId;
	private static int winSoundId;
	private static int lostSoundId;
	private static int toolsCreateSoundId;
	private static int khepriDieSoundId;
	private static int khepriSlowSoundId;
	private static int khepriProtectedSoundId;
	private static int warningSoundId;
	private static int khepriChangeSoundId;
	private static int paperOpenSoundId;
	private static int slashFailSoundId;
	private static int protectSoundId;
	private static int pressSoundId;

	/**
	 * Global switch: false silences every play method here and keeps MusicPlayer.resumeMusic from
	 * starting the music.
	 */
	public static boolean enabled = true;

	public static void init(Context _context) {
		context = _context;
		loadSounds();

		AudioManager mgrAudio = (AudioManager) _context
				.getSystemService(Context.AUDIO_SERVICE);
		volume = mgrAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private static void loadSounds() {
		try {
			// The null check makes loading happen once per pool, so the call at the top of every
			// play method returns at once while the pool exists.
			if (soundPool == null) {
				// At most 10 streams play at once on the music stream; the last argument is the
				// sample-rate converter quality.
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

				// The third load argument is SoundPool's priority value, which here simply counts
				// up from 1 to 15 in load order.
				slashSoundId = soundPool
						.load(context, R.raw.slash, 1);
				steelSoundId = soundPool
						.load(context, R.raw.steel, 2);
				clickSoundId = soundPool
						.load(context, R.raw.click, 3);
				winSoundId = soundPool
						.load(context, R.raw.win, 4);
				lostSoundId = soundPool
						.load(context, R.raw.lost, 5);
				toolsCreateSoundId = soundPool.load(context,
						R.raw.tools_creat, 6);
				khepriDieSoundId = soundPool.load(context,
						R.raw.khepri_die, 7);
				khepriSlowSoundId = soundPool.load(context,
						R.raw.khepri_slow, 8);
				khepriProtectedSoundId = soundPool.load(context,
						R.raw.khepri_protected, 9);
				warningSoundId = soundPool.load(context, R.raw.warning,
						10);
				khepriChangeSoundId = soundPool.load(context,
						R.raw.khepri_change, 11);
				paperOpenSoundId = soundPool.load(context,
						R.raw.paper_open, 12);
				slashFailSoundId = soundPool.load(context,
						R.raw.slash_fail, 13);
				protectSoundId = soundPool.load(context, R.raw.protecte,
						14);
				pressSoundId = soundPool.load(context, R.raw.press,
						15);
			}
		} catch (Exception e) {
		}
	}

	public final static void playSlash() {
		// A null pool means init was never called or release has run, and then nothing is played.
		if(enabled && soundPool != null){
		try {
			loadSounds();
			// The left volume is volume*4 and the right is volume*8, so a stream volume of 5
			// passes 20 and 40. Then come priority 0, loop 0 (play once) and rate 1 (normal
			// speed). The other effects use the same pattern except paper open.
			soundPool.play(slashSoundId, 1 * volume * 4, 1 * volume * 8, 0, 0,
					1);
		} catch (Exception e) {

		}
		}
	}

	public final static void playSteel() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(steelSoundId, 1 * volume * 4, 1 * volume * 8, 0,
						0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playClick() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(clickSoundId, 1 * volume * 4, 1 * volume * 8, 0,
						0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playWin() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(winSoundId, 1 * volume * 4, 1 * volume * 8, 0,
						0, 1);
			} catch (Exception e) {

			}

		}
	}

	public final static void playLost() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(lostSoundId, 1 * volume * 4, 1 * volume * 8, 0,
						0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playToolsCreate() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(toolsCreateSoundId, 1 * volume * 4, 1 * volume
						* 8, 0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playKhepriDie() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(khepriDieSoundId, 1 * volume * 4, 1 * volume * 8,
						0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playKhepriSlow() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(khepriSlowSoundId, 1 * volume * 4, 1 * volume
						* 8, 0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playKhepriProtected() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(khepriProtectedSoundId, 1 * volume * 4, 1
						* volume * 8, 0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playWarning() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(warningSoundId, 1 * volume * 4, 1 * volume * 8,
						0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playKhepriChange() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(khepriChangeSoundId, 1 * volume * 4, 1 * volume
						* 8, 0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playPaperOpen() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				// Paper open uses factor 20 on both channels, so it is balanced, while every other
				// effect gets twice the left value on the right.
				soundPool.play(paperOpenSoundId, 1 * volume * 20, 1 * volume
						* 20, 0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playSlashFail() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(slashFailSoundId, 1 * volume * 4, 1 * volume * 8,
						0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playProtect() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(protectSoundId, 1 * volume * 4, 1 * volume * 8,
						0, 0, 1);
			} catch (Exception e) {

			}
		}
	}

	public final static void playPress() {
		if (enabled && soundPool != null) {
			try {
				loadSounds();
				soundPool.play(pressSoundId, 1 * volume * 4, 1 * volume * 8, 0,
						0, 1);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Re-reads the music-stream volume, so only later play calls use the new value.
	 */
	public static void refreshVolume(Context context) {
		AudioManager mgrAudio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		volume = mgrAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Frees the pool and sets it to null, so every play method is skipped until init builds a new
	 * pool.
	 */
	public static void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;

		}
	}

}
