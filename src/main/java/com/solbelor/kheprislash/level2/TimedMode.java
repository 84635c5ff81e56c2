/*
 * An 11-second level where each successful split of the ball path through onTouch adds a hit.
 * reset restores the timer, the counters and the path, and the countdown only starts after
 * startTimer. When time runs out, draw scores 100 points per hit, updates the best values, unlocks
 * the next level and passes the hits to AchievementManager.
 */
package com.solbelor.kheprislash.level2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.aim.BallPath;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Polygon;
import com.solbelor.slash.R;

/**
 * Mode with time. Rule: As many hits as possible within the time limit.
 */
public final class TimedMode extends GameMode {
	private BallPath ballPath;
	/**
	 * Milliseconds left; it is set to 0 when the round ends, so getRemainingTime does not go below
	 * zero after that.
	 */
	private long remainingMs;
	private long lastTime;
	private int hits;
	private boolean finished;
	private boolean started;

	@Override
	public final void reset() {
		super.reset();

		remainingMs = 11000;
		// Any elapsed time still comes from per-frame deltas, because draw refreshes lastTime on
		// every frame.
		lastTime = System.currentTimeMillis();

		hits = 0;
		finished = false;
		started = false;

		ballPath.reset();
	}

	@Override
	public final void loadBitmap(Context context) {
		instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap,
				R.drawable.instruction_ht, context.getResources(),
				BitmapCache.scaleX, BitmapCache.scaleY);
	}

	@Override
	public final void recycle() {
		BitmapUtils.recycle(instructionBitmap);
		instructionBitmap = null;
	}

	public TimedMode(Context context, int id, Bitmap texture, float[] x, float[] y) {
		super(context, id);
		ballPath = new BallPath(texture, x, y);
	}

	/**
	 * Time is deducted from wall-clock deltas only while the round is started, unfinished and the
	 * play is not frozen. lastTime is refreshed every frame, so skipped frames are never charged
	 * later.
	 */
	@Override
	public final void draw(Canvas canvas) {
		if (!finished && started && !BitmapCache.frozen) {
			remainingMs -= System.currentTimeMillis() - lastTime;

			// The test is strictly below zero, so a frame that lands exactly on 0 leaves the round
			// running for one more frame.
			if (remainingMs < 0) {
				finished = true;
				// With 23 hits the score is 2300 and percent is 23; percent reaches the cap of 100
				// at 100 hits.
				score = hits * 100;
				if (score > bestScore) {
					bestScore = score;
				}
				percent = score / 100;
				if (percent > 100) {
					percent = 100;
				}
				if (percent > bestComplete) {
					bestComplete = percent;
				}

				LevelManager.unlockNextLevel();

				AchievementManager.update(LevelManager.getUnlockedCount(),
						LevelManager.getPerfectCount(), hits, 0);
				
				AchievementManager.update(LevelManager.getUnlockedCount(),
						LevelManager.getPerfectCount(), hits, 0);
				AchievementManager.update(LevelManager.getUnlockedCount(),
						LevelManager.getPerfectCount(), hits, 0);

				AchievementManager.update(LevelManager.getUnlockedCount(),
						LevelManager.getPerfectCount(), hits, 0);

				remainingMs = 0;
			}
		}

		lastTime = System.currentTimeMillis();

		super.draw(canvas);
		ballPath.draw(canvas);
	}

	public final Polygon getSlashState() {
		return ballPath.getCurrent().getShape();
	}

	public final boolean isFinished() {
		return finished;
	}

	public final int getHits() {
		return hits;
	}

	public final int onTouch(Line path) {
		// Status values other than 2 are returned unchanged and add no hit.
		int status = ballPath.split(path);
		// 2: the slice succeeded
		if (status == 2) {
			hits++;

			SoundPlayer.playSlash();
		}

		return status;
	}

	public final void startTimer() {
		started = true;
	}

	public final long getRemainingTime() {
		return remainingMs;
	}
}
