/*
 * Draws a bar image over its background with a pointer arrow at the bar's moving edge.
 * setTargetRatio sets where that edge should go. Each draw eases fullRatio toward it, shows the
 * bar only left of clipRatio and right of fullRatio, and then places the arrow at that edge.
 */
package com.solbelor.kheprislash.aim;

import android.graphics.Canvas;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class Gauge {
	private static float baseX;
	private static float baseY;
	private float width;
	private float clipRatio;
	private float fullRatio;
	private float targetRatio;
	private Arrow arrow;
	private float arrowY;

	public Gauge() {
		baseX = 10f * BitmapCache.scaleX;
		baseY = 20f * BitmapCache.scaleY;
		width = BitmapCache.cooper.getWidth();
		clipRatio = 0.3f;
		fullRatio = 1f;
		targetRatio = fullRatio;

		arrow = new Arrow();
		arrow.setAngle((float) (-Math.PI / 2));
		arrowY = 55f * BitmapCache.scaleY;
	}

	public final void reset() {
		clipRatio = 0.3f;
		fullRatio = 1f;
		targetRatio = fullRatio;
	}

	public final void setTargetRatio(float ratio) {
		targetRatio = ratio;
	}

	public final void draw(Canvas c) {
		// fullRatio only moves down, by 0.05 per draw, snapping on the last step. From 1 toward
		// 0.62 it goes 0.95, 0.90 ... 0.65, then 0.62. A higher target is ignored until reset.
		if (fullRatio > targetRatio) {
			if (fullRatio - 0.05f < targetRatio) {
				fullRatio = targetRatio;
			} else {
				fullRatio -= 0.05f;
			}
		}
		BitmapUtils.drawBitmap(c, BitmapCache.cooperBack, baseX, baseY, null);
		c.save();
		c.clipRect(0, 0, baseX + width * clipRatio,
				BitmapCache.screenHeight);
		BitmapUtils.drawBitmap(c, BitmapCache.cooper, baseX, baseY, null);
		c.restore();
		c.save();
		c.clipRect(baseX + width * fullRatio, 0,
				BitmapCache.screenWidth,
				BitmapCache.screenHeight);
		BitmapUtils.drawBitmap(c, BitmapCache.cooper, baseX, baseY, null);
		c.restore();
		arrow.setPosition(baseX + width * fullRatio - 20f
				* BitmapCache.scaleX, arrowY);
		arrow.draw(c);
	}
}
