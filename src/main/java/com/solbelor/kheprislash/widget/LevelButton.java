/*
 * Draws one level entry in a ScrollItem page: its number, a progress mark filled to the level's
 * percent, and either the button art or a bonus image. On each draw it moves to the owning
 * ScrollItem's position plus its own offset. A release inside it runs the handler unless the level
 * is locked.
 */
package com.solbelor.kheprislash.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level2.LevelManager;

/**
 * All levels are represented as buttons; this class represents a level item.
 */
public final class LevelButton extends TouchButton {
	/**
	 * Set by ScrollItem.addButton and read by draw, so it must be set before the first draw.
	 */
	private ScrollItem scrollItem;
	private Bitmap background;
	private int level;
	private float offsetX;
	private float offsetY;
	/**
	 * These offsets are static, so all level buttons share them, and draw recomputes them from the
	 * scale each time.
	 */
	private static float textX;
	private static float textY;
	private static float iconX;
	private static float iconY;
	private static float clipX;
	private static float clipY;

	public LevelButton(Bitmap back, Bitmap normalImage, Bitmap pressedImage,
			int l) {
		super(normalImage, pressedImage);

		background = back;
		offsetX = 0;
		offsetY = 0;

		level = l;
	}

	public final void setOffset(float pX, float pY) {
		offsetX = pX;
		offsetY = pY;
	}

	public final void setScrollItem(ScrollItem pScrollItem) {
		scrollItem = pScrollItem;
	}

	@Override
	public final void onTouch(final MotionEvent event) {
		if (LevelManager.isLevelLocked(level)) {
			return;
		}
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {

		// Only a release is handled: it fires when the finger lifts strictly inside the bounds,
		// with no need for a prior press on this button.
		case MotionEvent.ACTION_UP:
			state = STATE_NORMAL;
			if (x > bounds.left && x < bounds.right && y > bounds.top
					&& y < bounds.bottom) {
				handler.run();
			}
			break;
		}
	}

	@Override
	public final void draw(final Canvas pCanvas) {
		setPosition(scrollItem.getLeft() + offsetX, scrollItem.getTop()
				+ offsetY);

		textX = -30 * BitmapCache.scaleX;
		textY = 16 * BitmapCache.scaleY;

		Paint p = new Paint();
		p.setTypeface(BitmapCache.typeface);
		p.setTextSize(30 * BitmapCache.scaleY);

		// level is zero-based, so level 0 is labelled 1.
		pCanvas.drawText(String.valueOf(level + 1), bounds.left + textX,
				bounds.top + textY, p);

		iconX = -30 * BitmapCache.scaleX;
		iconY = 35 * BitmapCache.scaleY;

		clipX = -27 * BitmapCache.scaleX;
		clipY = 38 * BitmapCache.scaleY;

		BitmapUtils.drawBitmap(pCanvas, BitmapCache.stageMarkBack, bounds.left
				+ iconX, bounds.top + iconY, null);

		pCanvas.save();

		float percent = LevelManager.getLevelPercent(level);
		// The clip starts (100 - p)% of the mark height below the mark's top, so only the bottom
		// p% shows; e.g. p = 25 with a 40 px mark clips 30 px down, leaving the lowest 10 px.
		pCanvas.clipRect(0.0F, bounds.top + clipY + (100.0F - percent)
				* BitmapCache.stageMark.getHeight() / 100.0F,
				BitmapCache.screenWidth, BitmapCache.screenHeight);

		if (percent == 100.0F) {
			BitmapUtils.drawBitmap(pCanvas, BitmapCache.stageMarkYellow,
					bounds.left + clipX, bounds.top + clipY, null);
		} else {
			BitmapUtils.drawBitmap(pCanvas, BitmapCache.stageMark, bounds.left
					+ clipX, bounds.top + clipY, null);
		}
		pCanvas.restore();

		// On these four levels a nonzero percent replaces the button with a bonus image: levels 23
		// and 71 each have their own, and 47 and 95 share one.
		if (level == 23 || level == 47 || level == 71 || level == 95) {
			if (LevelManager.getLevelPercent(level) == 0) {
				BitmapUtils.drawBitmap(pCanvas, background, bounds, null);

				if (!LevelManager.isLevelLocked(level)) {
					super.draw(pCanvas);

				}
			} else {
				if (level == 23) {
					BitmapUtils.drawBitmap(pCanvas,
							BitmapCache.bonusHtUnlock, bounds, null);
				} else if (level == 71) {
					BitmapUtils.drawBitmap(pCanvas,
							BitmapCache.bonusBaUnlock, bounds, null);
				} else {
					BitmapUtils.drawBitmap(pCanvas,
							BitmapCache.bonusKhUnlock, bounds, null);
				}
			}
		} else {
			BitmapUtils.drawBitmap(pCanvas, background, bounds, null);

			if (!LevelManager.isLevelLocked(level)) {
				super.draw(pCanvas);
			}
		}
	}
}
