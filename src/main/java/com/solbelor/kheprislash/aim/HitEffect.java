/*
 * Plays a short two-frame flash at a hit point: show places and restarts it, and each later draw
 * picks a frame from a counter until the effect hides itself.
 */
package com.solbelor.kheprislash.aim;

import android.graphics.Canvas;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class HitEffect {

	private float x = 0f;
	private float y = 0f;
	private float width;
	private float height;
	private int counter = 0;
	private boolean visible;

	public HitEffect() {
		width = BitmapCache.steelFlashFrames[0].getWidth();
		height = BitmapCache.steelFlashFrames[0].getHeight();
		visible = false;
	}

	public final void show(float hitX, float hitY) {
		x = hitX - width / 4;
		y = hitY - height / 2;
		counter = 0;
		visible = true;
	}

	public final void draw(Canvas c) {
		if (visible) {
			// counter is already incremented when the else-if reads it. So frame 0 shows on two
			// draws, frame 1 on one draw, and the fourth draw hides the effect.
			if ((counter++) < 2) {
				BitmapUtils.drawBitmap(c, BitmapCache.steelFlashFrames[0], x,
						y, null);
			} else if (counter >= 2 && counter < 4) {
				BitmapUtils.drawBitmap(c, BitmapCache.steelFlashFrames[1], x,
						y, null);
			} else {
				visible = false;
			}
		}

	}
}
