package com.solbelor.kheprislash.aim;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.IntersectionList;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.SlashEffect;

import java.util.ArrayList;

/**
 * Holds the shape still being cut and the cut-off pieces, which fade out and are then dropped.
 */
public final class BallPath {
	private SlashEffect current;

	private ArrayList balls;
	private final float[] xs;
	private final float[] ys;
	private final float startX;
	private float lastX;
	private Bitmap image;

	public BallPath(Bitmap bmp, float[] aXs, float[] aYs) {
		image = bmp;
		balls = new ArrayList();
		current = new SlashEffect(image, aXs, aYs);
		xs = aXs;
		ys = aYs;
		// startX and lastX hold areas from Collision.area. A cut is kept only if neither piece
		// exceeds lastX.
		startX = Collision.area(current.getShape());
		lastX = startX;
	}

	public final void reset() {
		balls.clear();
		current = new SlashEffect(image, xs, ys);
		lastX = startX;
	}

	/**
	 * Returns 3 when the line misses the shape, 1 when exactly one intersection is left, and 2
	 * otherwise.
	 */
	public final int split(Line line) {
		IntersectionList intersections = Collision.findIntersections(line,
				current.getShape());
		if (intersections.size() > 0) {
			do {
				if (intersections.size() <= 1) {
					break;
				}
				SlashEffect ball1 = new SlashEffect(current);
				SlashEffect ball2 = new SlashEffect(current);
				if (Collision.slicePolygon(current, intersections, ball1, ball2)) {
					float x1 = Collision.area(ball1.getShape());
					float x2 = Collision.area(ball2.getShape());
					// If either piece exceeds the last area, only the first intersection is
					// dropped and the next one is tried.
					if ((x1 > lastX) || (x2 > lastX)) {
						intersections.removeFirst();
					} else {
						// keep the larger piece, let the smaller one fall away
						if (x1 > x2) {
							balls.add(ball2);
							ball2.start();
							current = ball1;
							lastX = x1;
						} else {
							balls.add(ball1);
							ball1.start();
							current = ball2;
							lastX = x2;
						}
						// An accepted cut uses up two intersections, one for each side of the
						// slice.
						intersections.removeFirst();
						intersections.removeFirst();
					}
				} else {
					// a pair that cannot split the shape is dropped like an oversized one
					intersections.removeFirst();
				}
			} while (true);
			if (intersections.size() == 1) {
				return 1;
			}
			return 2;
		} else {
			return 3;
		}
	}

	public final SlashEffect getCurrent() {
		return current;
	}

	public final void draw(Canvas c) {
		current.draw(c);
		// Walks backward so removing a faded piece does not skip the next one.
		for (int i = balls.size() - 1; i >= 0; i--) {
			SlashEffect ball = (SlashEffect) balls.get(i);
			ball.draw(c);
			if (ball.getAlpha() == 0) {
				balls.remove(ball);
			}
		}
	}

}
