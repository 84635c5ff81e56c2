/*
 * Keeps a pool of ten particles at one emission point. While emitting, each draw respawns any dead
 * particle at the current position, angle and speed, updates all of them, then draws them. stop
 * only halts respawning, so live particles run out their lifetimes.
 */
package com.solbelor.kheprislash.particle;

import android.graphics.Canvas;

public final class ParticleEmitter {
	private int count = 10;
	private Particle[] particles;
	private float positionX;
	private float positionY;
	private float angle;
	private float speed;
	private boolean emitting;

	public ParticleEmitter() {
		particles = new Particle[10];
		for (int i = 0; i < count; i++) {
			particles[i] = new Particle();
		}

		reset();
	}

	private void reset() {
		positionX = 0f;
		positionY = 0f;
		angle = 0f;
		speed = 0f;
		emitting = true;

		for (int i = 0; i < count; i++) {
			particles[i].reset();
		}
	}

	public final void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public final void setAngle(float a) {
		angle = a;
	}

	public final void stopSpeed() {
		speed = 0;
	}

	public final void stop() {
		emitting = false;
	}

	public final void draw(Canvas c) {
		// A respawned particle is updated in the same call, so its first drawn position is already
		// one step out.
		for (int i = 0; i < count; i++) {
			if (!particles[i].isAlive() && emitting)
				particles[i].spawn(positionX, positionY, angle, speed);
			particles[i].update();
		}

		for (int i = 0; i < count; i++) {
			particles[i].draw(c);
		}
	}
}
