/*
 * Runs a TimedSpawnMode level. start fetches and restarts the current level, begin starts its
 * timer, draw renders the background, the level and the remaining time, and touches are passed
 * straight to the level.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.level2.TimedSpawnMode;

public final class TimedLevel {
	private int textX;
	private int textY;
	private float textSize;

	private TimedSpawnMode level;
	private boolean started;

	public TimedLevel() {
		super();
		
		textX = (int) (170 * BitmapCache.scaleX);
		textY = (int) (365 * BitmapCache.scaleY);
		textSize = 80 * BitmapCache.scaleY;
	}

	public void start() {
		level = ((TimedSpawnMode) LevelManager.getCurrentLevel());

		level.restart();
		
		BitmapCache.frozen = false;
		started = false;
	}

	public void draw(Canvas canvas) {
		// Runs before drawing, and only after begin and while GameFlow reports state 7, when it
		// asks for result screen 3.
		if (started && level.isFinished()
				&& GameFlow.currentState() == 7) {
			GameFlow.showResult(3);
		}

		BitmapUtils.drawBitmap(canvas, BitmapCache.gameBg,
				BitmapCache.screenRect);
		level.draw(canvas);

		long seconds = level.getRemainingTime() / 1000;
		long milliseconds = level.getRemainingTime() % 1000;
		
		Paint paint2 = new Paint();
		paint2.setTypeface(BitmapCache.typeface);
		paint2.setColor(Color.WHITE);
		paint2.setTextSize(textSize);
		// Shows seconds and hundredths, e.g. 9870 ms shows "9 : 87" and 9050 ms "9 : 05".
		canvas.drawText(seconds + " : " + (milliseconds < 100 ? "0" : "") + milliseconds / 10, textX,
				textY, paint2);
	}

	/**
	 * Needs start to have run; before that the level field is null.
	 */
	public void onTouch(MotionEvent event) {
		level.onTouch(event);
	}

	public void begin() {
		started = true;
		level.startTimer();
	}
}
