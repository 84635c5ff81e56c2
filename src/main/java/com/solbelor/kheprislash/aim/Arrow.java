/*
 * Draws a spark bitmap that can shuttle between two points, with a particle emitter as its trail.
 * moveTo cuts the straight path into 100 equal steps. While moving, each draw advances one step,
 * then paints the spark and its trail. Overshooting an end reverses the trip, and setPosition
 * moves the spark and its trail together.
 */
package com.solbelor.kheprislash.aim;

import android.graphics.Canvas;
import android.util.FloatMath;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.particle.ParticleEmitter;

public final class Arrow {
	private float x;
	private float y;
	private float width;
	private float height;
	private ParticleEmitter trail;
	private float targetX;
	private float targetY;
	private float startX;
	private float startY;
	private float stepX;
	private float stepY;
	private boolean moving;
	private int frame;
	private int moveFrames;

	public Arrow() {
		trail = new ParticleEmitter();
		reset();
	}

	public final void reset() {
		x = 0f;
		y = 0f;
		width = BitmapCache.spark.getWidth();
		height = BitmapCache.spark.getHeight();
		trail.stopSpeed();
		trail.stop();
		trail.setPosition(x + width / 3, y);
		moving = false;
		frame = 0;
		moveFrames = 0;
	}

	public final void setAngle(float a) {
		trail.setAngle(a);
	}

	public final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		trail.setPosition(this.x + width / 3, this.y + height / 3);
	}

	public final void moveTo(float currentX, float currentY, float targetX,
			float targetY) {
		x = currentX;
		y = currentY;
		startX = currentX;
		startY = currentY;
		this.targetX = targetX;
		this.targetY = targetY;
		stepX = (this.targetX - startX) / 100;
		stepY = (this.targetY - startY) / 100;
		moving = true;
		// The angle is opposite the step, so the trail emitter faces back along the path.
		setAngle((float) Math.atan2(-stepY, -stepX));
		moveFrames = 0;
	}

	private static float distance(float x1, float y1, float x2, float y2) {
		return FloatMath
				.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	public final void draw(Canvas c) {
		// With moveFrames set only to 0, the frame check passes and a step is taken on each draw
		// while moving.
		if (moving && ++frame >= moveFrames) {
			// Reverses once the spark is farther from either end than the ends are from each
			// other. Example: start (0,0), target (100,0), step 1: the draw that finds x=101 calls
			// moveTo(100,0,0,0), snapping back to 100 and stepping -1.
			if (distance(x, y, startX, startY) > distance(startX, startY,
					targetX, targetY)
					|| distance(x, y, targetX, targetY) > distance(startX,
							startY, targetX, targetY)) {
				moveTo(targetX, targetY, startX, startY);
			} else {
				setPosition(x + stepX, y + stepY);
			}
		}
		BitmapUtils.drawBitmap(c, BitmapCache.spark, x, y, null);
		trail.draw(c);
	}
}
