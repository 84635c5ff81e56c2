/*
 * A level where the player slices a board held by BladeManager while targets move across it.
 * onSlash passes each cut to the board, counts successful ones, moves the gauge to the new ratio
 * of limit to full area, and may open a random page after a large cut. draw counts elapsed time,
 * ends the timed slow and shield effects, then paints the board, the gauge and a flash overlay.
 * winRound turns elapsed time, the ratio and the hit count into a score and best values, while
 * loseRound kills the active targets. Nothing is painted until loadBitmap has finished.
 */
package com.solbelor.kheprislash.level2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.aim.Gauge;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.entity.FloatingSprite;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.page.PageManager;
import com.solbelor.kheprislash.slash.BladeManager;
import com.solbelor.slash.R;

public final class ChallengeMode extends GameMode {
	private BladeManager board;
	/**
	 * This field is static, so every ChallengeMode shares the gauge made by the most recently
	 * constructed instance.
	 */
	private static Gauge gauge;
	/**
	 * Play time in milliseconds, which draw adds to only while running, not frozen and in GameFlow
	 * state 7; winRound divides by it.
	 */
	private long elapsed;
	/**
	 * Wall-clock time of the last draw; restartRound sets it so the first frame is not charged for
	 * the time since the previous round.
	 */
	private long lastTime;
	private float progressGoal;
	private boolean lost;
	private int hits;
	private boolean showingFlash;
	/**
	 * Frames since slowTargets; this count ends the slow effect and also sets the flash overlay's
	 * alpha.
	 */
	private int flashCount;
	private boolean shielding;
	/**
	 * Frames since shieldTargets; draw ends the highlight when this count passes 100.
	 */
	private int shieldCount;
	private boolean running;
	/**
	 * False while loadBitmap runs, so draw skips frames until the textures exist.
	 */
	private boolean ready;

	@Override
	protected final void reset() {
		super.reset();

		gauge.reset();
		board.reset();
		lost = false;
		showingFlash = false;
		shielding = false;

		flashCount = 0;
		shieldCount = 0;
		hits = 0;
		elapsed = 0;
		running = false;
	}

	public final void begin() {
		running = true;
		// reset leaves running false, so begin must follow restartRound before time counts or the
		// effect timers advance.
		board.startCut();
	}

	public final void restartRound() {
		reset();

		lastTime = System.currentTimeMillis();
	}

	@Override
	public final void loadBitmap(Context context) {
		ready = false;

		int id = getId();

		// Maps the id onto a board image number: id 1 gives 0, id 24 gives 23, id 25 gives 23*1+0
		// = 23, and id 30 gives 23+5 = 28.
		int imageIndex = 23 * ((id - 1) / 24) + (id - 1) % 24;

		String baseName = "board";

		String separator = "_";

		String fullName = baseName + separator + imageIndex;

		// Looks up the drawable named board_<imageIndex> by name, so id 30 loads board_28;
		// getIdentifier returns 0 when no such drawable exists.
		int resId = context
				.getResources()
				.getIdentifier(
						context.getPackageName() + ":drawable/" + fullName,
						null, null);

		// The texture is built only when the board has none or it was recycled, so a repeated load
		// keeps the existing bitmap.
		if (board.getShape().getBitmap() == null
				|| board.getShape().getBitmap().isRecycled()) {
			Bitmap levelBitmap = null;
			levelBitmap = BitmapUtils.getScaledBitmap(levelBitmap, resId,
					context.getResources(), BitmapCache.scaleX,
					BitmapCache.scaleY);
			board.setTexture(levelBitmap);
		}

		// Only ids 1, 6, 9 and 17 load an instruction image; other levels keep whatever
		// instructionBitmap holds, which recycle sets to null.
		if (id == 1) {
			instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap,
					R.drawable.instruction_slash, context.getResources(),
					BitmapCache.scaleX, BitmapCache.scaleY);

		}

		if (id == 6) {
			instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap,
					R.drawable.instruction_tools, context.getResources(),
					BitmapCache.scaleX, BitmapCache.scaleY);

		} else if (id == 9) {
			instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap,
					R.drawable.instruction_khepri, context.getResources(),
					BitmapCache.scaleX, BitmapCache.scaleY);
		} else if (id == 17) {
			instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap,
					R.drawable.instruction_steel, context.getResources(),
					BitmapCache.scaleX, BitmapCache.scaleY);
		}

		ready = true;
	}

	@Override
	public final void recycle() {
		// GameManager.releaseResources calls this on every level before loading one, freeing the
		// board's resources and the instruction image.
		board.release();

		BitmapUtils.recycle(instructionBitmap);
		instructionBitmap = null;
	}

	public final long getElapsed() {
		return elapsed;
	}

	public final BladeManager getBoard() {
		return board;
	}

	@Override
	public final float getBestComplete() {
		return bestComplete;
	}

	@Override
	public final float getPercent() {
		return percent;
	}

	@Override
	public final float getBestScore() {
		return bestScore;
	}

	@Override
	public final float getScore() {
		return score;
	}

	public final int getHits() {
		return hits;
	}

	public final float getProgress() {
		// The ratio of the board's limit to its full area; onSlash gives the same ratio to the
		// gauge, and the score formula subtracts it from 0.3.
		return board.getLimit() / board.getFullArea();
	}

	public final float getProgressGoal() {
		return progressGoal;
	}

	public final void loseRound() {
		lost = true;
		for (FloatingSprite target : board.getActiveTargets()) {
			target.kill();
		}
		SoundPlayer.playLost();
	}

	public final void winRound() {
		// Worked case: with elapsed 30000 ms, progress 0.2 and 16 hits, the terms are
		// 6000000/30000 = 200 (long division), 0.1*10*0.3*30000 = 9000 and 15000/16^0.25 = 7500,
		// so the score is 16700. elapsed must be above zero for the long division.
		score = (int) (6000000L / elapsed + (0.3 - getProgress()) * 10 * 0.3
				* 30000 + 15000.0 / Math.pow(hits, 0.25));
		if (score > bestScore) {
			bestScore = score;
		}
		// Integer division, so 16700 gives 167 before the cap at 100.
		percent = score / 100;
		if (percent > 100) {
			percent = 100;
		}
		if (percent > bestComplete) {
			bestComplete = percent;
		}

		LevelManager.unlockNextLevel();

		GameFlow.showResult(1);
		SoundPlayer.playWin();

		AchievementManager.update(LevelManager.getUnlockedCount(),
				LevelManager.getPerfectCount(), 0, 0);

		AchievementManager.update(LevelManager.getUnlockedCount(),
				LevelManager.getPerfectCount(), 0, 0);
		AchievementManager.update(LevelManager.getUnlockedCount(),
				LevelManager.getPerfectCount(), 0, 0);

		AchievementManager.update(LevelManager.getUnlockedCount(),
				LevelManager.getPerfectCount(), 0, 0);
	}

	public final boolean isLost() {
		return lost;
	}

	/**
	 * Returns true as soon as any active target is out of bounds, and false when there are no
	 * active targets.
	 */
	public final boolean isFinished() {
		for (FloatingSprite target : board.getActiveTargets()) {
			if (target.isOutOfBounds()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Halves the speed of every active target and starts the flash; draw doubles the speed back
	 * once flashCount passes 100.
	 */
	public final void slowTargets() {
		showingFlash = true;
		flashCount = 0;

		for (FloatingSprite target : board.getActiveTargets()) {
			target.halveSpeed();
		}
	}

	/**
	 * Highlights every active target; draw removes the highlight after the same 101-frame count as
	 * the slow effect.
	 */
	public final void shieldTargets() {
		shieldCount = 0;
		shielding = true;

		for (FloatingSprite target : board.getActiveTargets()) {
			target.highlight();
		}
	}

	public final void killRandomTarget() {
		board.strikeRandom();
	}

	public final void stopBoard() {
		board.stop();
	}

	public final int onSlash(Line path, Point2 velocity) {
		// Raw limit, divided by the full area only at the comparison below.
		float oldProgress = board.getLimit();
		int status = board.slice(path, velocity);

		// 2: the slice succeeded
		if (status == 2) {
			SoundPlayer.playSlash();
			hits++;

			float newProgress = board.getLimit() / board.getFullArea();

			// A single cut that lowers the ratio by more than 0.25, for example from 0.9 to 0.6,
			// opens a random page at the screen centre.
			if (oldProgress / board.getFullArea() - newProgress > 0.25f) {

				PageManager
						.activate(PageManager.randomMode(),
								BitmapCache.screenWidth / 2,
								BitmapCache.screenHeight / 2);
			}

			gauge.setTargetRatio(newProgress);
		}

		return status;
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!ready) {
			return;
		}

		if (running && !BitmapCache.frozen) {
			// Post-increment: the test sees 0 to 101, so the speed is restored on the 102nd
			// running, unfrozen frame after slowTargets.
			if (showingFlash && flashCount++ > 100) {
				showingFlash = false;

				for (FloatingSprite target : board.getActiveTargets()) {
					target.doubleSpeed();
				}
			}
			if (shielding && shieldCount++ > 100) {
				shielding = false;

				for (FloatingSprite target : board.getActiveTargets()) {
					target.unhighlight();
				}
			}
			// lastTime below is refreshed on every frame, so time spent in any other state or
			// while frozen is never charged to elapsed later.
			if (GameFlow.currentState() == 7) {
				elapsed += System.currentTimeMillis() - lastTime;
			}

		}

		lastTime = System.currentTimeMillis();

		board.draw(canvas);
		gauge.draw(canvas);

		if (showingFlash) {
			Paint flashPaint = new Paint();
			// Alpha rises by 5 per frame and reaches full opacity, 255, at flashCount 51, after
			// which it stays capped.
			flashPaint
					.setAlpha(flashCount * 5 > 255 ? 255 : flashCount * 5);

			BitmapUtils.drawBitmap(canvas, BitmapCache.codeLight,
					new RectF(BitmapCache.screenRect), flashPaint);
		}
	}

	/**
	 * progressGoal is fixed at 0.3, the same constant that winRound's score term subtracts the
	 * progress from.
	 */
	public ChallengeMode(Context context, int id, float[] xs, float[] ys,
			boolean[] flags, float[] targetXs, float[] targetYs, int smallCount, int basicCount,
			int splittingCount, int tripleCount) {
		super(context, id);

		board = new BladeManager(xs, ys, flags, targetXs, targetYs, smallCount, basicCount,
				splittingCount, tripleCount);
		progressGoal = 0.3f;
		gauge = new Gauge();

		// Must come after board and gauge are created, because reset uses both.
		reset();

	}
}
