/*
 * Simulates one short-lived dot of a particle burst. spawn launches it with a slightly random
 * angle, speed, lifetime and one of two dot bitmaps. Each update jitters the velocity and moves
 * the dot, killing it when y drops below 0 or its lifetime ends. draw fades it out over that
 * lifetime.
 */
package com.solbelor.kheprislash.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.FloatMath;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class Particle {
	private float angle;
	private float speed;
	private float x;
	private float y;
	private float vx;
	private float vy;

	private Bitmap bitmap;

	private int frame;
	private int lifeFrames;

	private boolean alive;

	public Particle() {
		reset();
	}

	public final void reset() {
		angle = 0f;
		speed = 0f;
		vx = 0f;
		vy = 0f;

		frame = 0;
		lifeFrames = 0;

		alive = false;
	}

	public final void spawn(float x, float y, float angle, float speed) {
		// Angle jitter is within ±0.125 radians, speed gains 0 to 10, and life lasts 5 to 24
		// frames.
		this.angle = (float) (angle + Math.random() / 4.0 - 0.125);
		this.speed = (float) (speed + Math.random() * 10f);
		vx = this.speed * FloatMath.cos(this.angle);
		vy = this.speed * FloatMath.sin(this.angle);
		this.x = x;
		this.y = y;

		lifeFrames = (int) (5.f + Math.random() * 20.f);
		frame = 0;

		alive = true;

		if (Math.random() < 0.5) {
			bitmap = BitmapCache.lightDot1;
		} else {
			bitmap = BitmapCache.lightDot2;
		}
	}

	public final boolean isAlive() {
		return alive;
	}

	public final void update() {
		if (alive) {
			vy += (Math.random() * 2. - 1.);
			vx += (Math.random() * 2. - 1.);
			x += vx;
			y += vy;
			if (y < 0f) {
				reset();
			}

			frame++;

			if (frame == lifeFrames) {
				reset();
			}
		}
	}

	public final void draw(Canvas c) {
		if (alive) {
			Paint paint = new Paint();
			// Linear fade: lifeFrames 10 at frame 4 gives 6*255/10 = 153. lifeFrames is at least 5
			// while alive, so there is no division by zero.
			paint.setAlpha((lifeFrames - frame) * 255 / lifeFrames);
			BitmapUtils.drawBitmap(c, bitmap, x, y, paint);
		}
	}

}
