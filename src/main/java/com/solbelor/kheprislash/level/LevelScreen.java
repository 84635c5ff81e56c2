/*
 * Shows the end-of-level results panel, which slides up from below the screen, holds still, then
 * slides up and off. The panel shows percent, score, best score, total stars and hits, plus
 * elapsed seconds and a ratio in mode 1, and has back, replay, next and, when memory allows,
 * submit buttons. setMode must run before draw: it reads the values from LevelManager's current
 * level, sets the text layout, puts the panel one screen below and enters state 1. Each draw call
 * moves the panel one step, finish starts the slide out, and isSettled and isOffScreen report
 * progress to the caller.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.entity.FrameAnimation;
import com.solbelor.kheprislash.level2.ChallengeMode;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.level2.TimedMode;
import com.solbelor.kheprislash.level2.TimedSpawnMode;
import com.solbelor.kheprislash.widget.TouchButton;

public final class LevelScreen {
	// 1: sliding in, 2: shown, 3: sliding out
	private int state;

	/**
	 * Layout fields marked static are shared by every LevelScreen instance, so the latest setMode
	 * or constructor call sets them for all.
	 */
	private static int totalX;
	private static int totalY;
	private static float totalSize;

	private int mode;
	private GameActivity activity;

	private static int margin;
	private static int baseY;
	private static int dx;
	private static int dy;

	private TouchButton submitButton;
	private TouchButton leftButton;
	private TouchButton rightButton;
	private TouchButton centerButton;
	private static int progressX;
	private static int progressY;
	private static float progressSize;

	private static int scoreX;
	private static int scoreY;
	private static float scoreSize;

	private static int timeX;
	private static int timeY;
	private static float timeSize;

	/**
	 * Ratio layout is set only by mode 1 in setMode and is drawn only in mode 1.
	 */
	private int ratioX;
	private int ratioY;
	private float ratioSize;

	/**
	 * The whole panel is translated by these offsets. offsetY starts at screenHeight (below the
	 * screen), is 0 while shown, and ends at -screenHeight.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * Pixels moved per draw call, in both slide directions.
	 */
	private float scrollSpeed;

	private static int bestX;
	private static int bestY;
	private static float bestSize;

	private int progress;
	private int score;
	private int best;
	private int total;
	/**
	 * Whole seconds elapsed, set only in mode 1; other modes keep the old value and never draw it.
	 */
	private long seconds;
	private int hits;
	private int hitsX;
	private int hitsY;
	private float hitsSize;

	private FrameAnimation trail;
	private int frameX;
	private int sliceHeight;

	/**
	 * Challenge progress as a whole percent, truncated, e.g. 0.756 becomes 75.
	 */
	private int ratio;

	/**
	 * Every position is a design coordinate multiplied by BitmapCache.scaleX or scaleY, so
	 * BitmapCache must hold its scales before this runs, e.g. scaleX 1.5 gives margin 15.
	 */
	public LevelScreen(GameActivity activity) {
		margin = (int) (10 * BitmapCache.scaleX);
		baseY = (int) (40 * BitmapCache.scaleY);
		dx = (int) (40 * BitmapCache.scaleX);
		dy = (int) (70 * BitmapCache.scaleY);

		this.activity = activity;
		leftButton = new TouchButton(BitmapCache.endBackUp,
				BitmapCache.endBackDown);
		centerButton = new TouchButton(BitmapCache.endReplayUp,
				BitmapCache.endReplayDown);
		rightButton = new TouchButton(BitmapCache.endNextUp,
				BitmapCache.endNextDown);
		leftButton.setPosition(55 * BitmapCache.scaleX, 650 * BitmapCache.scaleY);
		centerButton.setPosition(165 * BitmapCache.scaleX,
				650 * BitmapCache.scaleY);
		rightButton
				.setPosition(300 * BitmapCache.scaleX, 650 * BitmapCache.scaleY);
		leftButton.setHandler(new RestartListener(this));
		rightButton.setHandler(new NextListener(this));
		centerButton.setHandler(new PlayListener(this));
		
		// submitButton exists only if lowMemory was false at this point. Every later use repeats
		// the same check and has to keep doing so.
		if (!BitmapCache.lowMemory) {
			submitButton = new TouchButton(BitmapCache.submit, BitmapCache.submit);
			submitButton.setPosition(80 * BitmapCache.scaleX,
					710 * BitmapCache.scaleY);
			submitButton.setHandler(new ShareListener(this, activity));
		}

		// Trail position, in panel coordinates, reapplied on each setMode after the trail is
		// reset.
		frameX = (int) (150 * BitmapCache.scaleX);
		sliceHeight = (int) (5 * BitmapCache.scaleY);
		trail = new FrameAnimation();

		trail.setPosition(frameX, sliceHeight);
	}

	/**
	 * Modes 1, 2 and 3 cast the current level to ChallengeMode, TimedMode and TimedSpawnMode; a
	 * level of another type makes the cast throw. Any other mode loads nothing, and draw then
	 * shows only the slide with no content.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		offsetX = 0;
		// Starting one full screen below puts the panel just out of view before it slides up.
		offsetY = BitmapCache.screenHeight;
		scrollSpeed = 30 * BitmapCache.scaleY;
		state = 1;

		trail.reset();
		trail.setPosition(frameX, sliceHeight);

		switch (this.mode) {
		case 1:

			ChallengeMode challenge = ((ChallengeMode) LevelManager
					.getCurrentLevel());
			progress = (int) challenge.getPercent();
			score = (int) challenge.getScore();
			best = (int) challenge.getBestScore();
			total = LevelManager.getTotalStars();
			// Elapsed milliseconds to whole seconds by integer division, e.g. 65432 becomes 65.
			seconds = challenge.getElapsed() / 1000;
			hits = challenge.getHits();
			ratio = (int) (challenge.getProgress() * 100);
			
			// Mode 1 lays out inline. Its progress text is 50 high instead of 60, and its hit
			// count sits at 250,565 with size 40, unlike layoutHits.
			progressX = (int) (90 * BitmapCache.scaleX);
			progressY = (int) (185 * BitmapCache.scaleY);
			progressSize = 50 * BitmapCache.scaleY;

			scoreX = (int) (250 * BitmapCache.scaleX);
			scoreY = (int) (315 * BitmapCache.scaleY);
			scoreSize = 70 * BitmapCache.scaleY;

			bestX = (int) (250 * BitmapCache.scaleX);
			bestY = (int) (400 * BitmapCache.scaleY);
			bestSize = 50 * BitmapCache.scaleY;

			timeX = (int) (250 * BitmapCache.scaleX);
			timeY = (int) (525 * BitmapCache.scaleY);
			timeSize = 40 * BitmapCache.scaleY;

			hitsX = (int) (250 * BitmapCache.scaleX);
			hitsY = (int) (565 * BitmapCache.scaleY);
			hitsSize = 40 * BitmapCache.scaleY;

			ratioX = (int) (250 * BitmapCache.scaleX);
			ratioY = (int) (610 * BitmapCache.scaleY);
			ratioSize = 40 * BitmapCache.scaleY;
			layoutTotal();
			break;
		case 2:
			TimedMode timed = ((TimedMode) LevelManager.getCurrentLevel());
			progress = (int) timed.getPercent();
			score = (int) timed.getScore();
			best = (int) timed.getBestScore();
			total = LevelManager.getTotalStars();
			hits = timed.getHits();
			
			layoutProgress();
			layoutScore();
			layoutBest();
			layoutHits();
			
			// Same values as layoutTotal.
			totalX = (int) (250 * BitmapCache.scaleX);
			totalY = (int) (455 * BitmapCache.scaleY);
			totalSize = 50 * BitmapCache.scaleY;
			
			break;
		case 3:
			TimedSpawnMode timedSpawn = ((TimedSpawnMode) LevelManager
					.getCurrentLevel());
			progress = (int) timedSpawn.getPercent();
			score = (int) timedSpawn.getScore();
			best = (int) timedSpawn.getBestScore();
			total = LevelManager.getTotalStars();
			hits = timedSpawn.getHits();
			
			layoutProgress();
			layoutScore();
			layoutBest();
			layoutHits();
			layoutTotal();
			break;
		default:
			break;
		}
	}

	public void finish() {
		state = 3;
		trail.resume();
	}

	public void draw(Canvas canvas) {

		switch (state) {
		case 1:

			// Clamped at 0. With screenHeight 800 and speed 30, offsetY is 20 after 26 frames and
			// 0 on the 27th.
			offsetY = offsetY - scrollSpeed < 0 ? 0 : offsetY - scrollSpeed;

			// Runs once, because the state becomes 2. The dialog checks compare the current level
			// index with 47 and 95, and BitmapCache.initialized picks which dialog opens at 47.
			if (offsetY == 0) {

				state = 2;
				trail.pause();
				
				if(LevelManager.getCurrentIndex() == 47){
					if(BitmapCache.initialized){
						activity.requestNewVersionDialog();
					}else{
						activity.showPassSetDialog();
					}
				}
				
				if(LevelManager.getCurrentIndex() == 95){
					activity.showMoreLevelDialog();
				}
			}
			break;
		case 3:
			// Clamped at -screenHeight; the state stays 3, so later calls keep it there, where
			// isOffScreen returns true.
			offsetY = offsetY - scrollSpeed < -BitmapCache.screenHeight ? -BitmapCache.screenHeight
					: offsetY - scrollSpeed;
			break;
		default:
			break;
		}

		// The content is drawn in panel coordinates under the translation. restore undoes it so
		// drawing after this call is not shifted.
		canvas.save();
		canvas.translate(offsetX, offsetY);

		switch (mode) {
		case 1:
			drawBackground(canvas);
			drawProgress(canvas);
			drawScore(canvas);
			drawBest(canvas);
			drawTotal(canvas);

			// Mode 1 draws its time and ratio inline, with a new Paint on each frame.
			Paint timePaint = new Paint();
			timePaint.setTypeface(BitmapCache.typeface);
			timePaint.setTextSize(timeSize);
			timePaint.setColor(Color.rgb(96, 48, 0));
			canvas.drawText(seconds + " SEC", timeX, timeY, timePaint);
			drawHits(canvas);

			Paint ratioPaint = new Paint();
			ratioPaint.setTypeface(BitmapCache.typeface);
			ratioPaint.setTextSize(ratioSize);
			ratioPaint.setColor(Color.rgb(96, 48, 0));
			canvas.drawText(ratio + "%", ratioX, ratioY, ratioPaint);
			drawButtons(canvas);
			drawTrail(canvas);
			break;
		case 2:
			drawBackground(canvas);
			drawProgress(canvas);
			drawScore(canvas);
			drawBest(canvas);
			drawTotal(canvas);
			drawHits(canvas);
			drawButtons(canvas);
			drawTrail(canvas);
			break;
		case 3:
			drawBackground(canvas);
			drawProgress(canvas);
			drawScore(canvas);
			drawBest(canvas);
			drawTotal(canvas);
			drawHits(canvas);
			drawButtons(canvas);
			drawTrail(canvas);
			break;
		default:
			break;
		}

		canvas.restore();
	}

	public boolean isOffScreen() {
		// True only once the slide out has ended, since only state 3 moves offsetY below 0.
		return offsetY <= -BitmapCache.screenHeight;
	}

	public boolean isSettled() {
		// True from the moment the slide in ends, including the whole slide out.
		return offsetY <= 0;
	}

	/**
	 * The frame bitmap sits at (margin, baseY) and the mode's inner picture is offset by a further
	 * (dx, dy).
	 */
	private void drawBackground(Canvas canvas) {
		BitmapUtils.drawBitmap(canvas, BitmapCache.endPaperFrame, margin,
				baseY, null);

		switch (mode) {
		case 1:
			BitmapUtils.drawBitmap(canvas, BitmapCache.endPaper, margin + dx,
					baseY + dy, null);
			break;
		case 2:
			BitmapUtils.drawBitmap(canvas, BitmapCache.endBgHd, margin + dx,
					baseY + dy, null);
			break;
		case 3:
			BitmapUtils.drawBitmap(canvas, BitmapCache.endBgKh, margin + dx,
					baseY + dy, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Static layout helpers write the shared static fields; layoutHits is the only instance one.
	 */
	private static void layoutProgress(){
		progressX = (int) (90 * BitmapCache.scaleX);
		progressY = (int) (185 * BitmapCache.scaleY);
		progressSize = 60 * BitmapCache.scaleY;
	}
	
	private void drawProgress(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setTextSize(progressSize);
		paint.setColor(Color.rgb(96, 48, 0));
		canvas.drawText(progress + "%", progressX, progressY, paint);
	}
	
	private static void layoutScore(){
		scoreX = (int) (250 * BitmapCache.scaleX);
		scoreY = (int) (315 * BitmapCache.scaleY);
		scoreSize = 70 * BitmapCache.scaleY;
	}

	private void drawScore(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setTextSize(scoreSize);
		paint.setColor(Color.rgb(152, 38, 38));
		canvas.drawText(String.valueOf(score),
				scoreX, scoreY, paint);
	}
	
	private static void layoutBest(){
		bestX = (int) (250 * BitmapCache.scaleX);
		bestY = (int) (400 * BitmapCache.scaleY);
		bestSize = 50 * BitmapCache.scaleY;
	}

	private void drawBest(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setTextSize(bestSize);
		paint.setColor(Color.rgb(96, 48, 0));
		canvas.drawText(String.valueOf(best),
				bestX, bestY, paint);
	}

	private static void layoutTotal(){
		totalX = (int) (250 * BitmapCache.scaleX);
		totalY = (int) (455 * BitmapCache.scaleY);
		totalSize = 50 * BitmapCache.scaleY;
	}
	
	private void drawTotal(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setTextSize(totalSize);
		paint.setColor(Color.rgb(96, 48, 0));
		canvas.drawText(String.valueOf(total),
				totalX, totalY, paint);
	}

	private void layoutHits(){
		hitsX = (int) (200 * BitmapCache.scaleX);
		hitsY = (int) (620 * BitmapCache.scaleY);
		hitsSize = 60 * BitmapCache.scaleY;
	}
	
	private void drawHits(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setTextSize(hitsSize);
		paint.setColor(Color.rgb(96, 48, 0));
		canvas.drawText(String.valueOf(hits),
				hitsX, hitsY, paint);
	}

	/**
	 * The next button is hidden from the index limit on: 47 when BitmapCache.initialized is set,
	 * 95 otherwise. onTouch uses the same test, so a hidden button can't be pressed, and the two
	 * must change together.
	 */
	private void drawButtons(Canvas canvas) {
		leftButton.draw(canvas);
		
		centerButton.draw(canvas);
		
		if(BitmapCache.initialized){
			if (LevelManager.getCurrentIndex() < 47) {
				rightButton.draw(canvas);
			}
		}else{
			if (LevelManager.getCurrentIndex() < 95) {
				rightButton.draw(canvas);
			}
		}
		
		if (!BitmapCache.lowMemory) {
			submitButton.draw(canvas);
		}
	}

	private void drawTrail(Canvas canvas) {
		trail.draw(canvas);
	}

	/**
	 * Each event goes to every visible button whatever the slide state, so buttons respond while
	 * the panel moves.
	 */
	public void onTouch(MotionEvent event) {
		leftButton.onTouch(event);
		
		centerButton.onTouch(event);

		if(BitmapCache.initialized){
			if (LevelManager.getCurrentIndex() < 47) {
				rightButton.onTouch(event);
			}
		}else{
			if (LevelManager.getCurrentIndex() < 95) {
				rightButton.onTouch(event);
			}
		}
		
		if (!BitmapCache.lowMemory) {
			submitButton.onTouch(event);
		}
	}
}
