/*
 * Tracks a shape being cut down by slash lines. current is the piece still in play. split swaps it
 * for the larger half of each accepted cut, and the smaller half is started and kept in a list
 * until it fades out. current's area never grows, because a cut is kept only when both halves are
 * at most lastArea. reset rebuilds the first shape from the same xs and ys arrays.
 */
package com.solbelor.kheprislash.aim;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.IntersectionList;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.SlashEffect;

import java.util.ArrayList;

public final class BallPath {
	private SlashEffect current;

	private ArrayList pieces;
	private final float[] xs;
	private final float[] ys;
	private final float startArea;
	private float lastArea;
	private Bitmap image;

	public BallPath(Bitmap bmp, float[] aXs, float[] aYs) {
		image = bmp;
		pieces = new ArrayList();
		current = new SlashEffect(image, aXs, aYs);
		xs = aXs;
		ys = aYs;
		// Areas from Collision.area. A cut is kept only if neither piece exceeds lastArea.
		startArea = Collision.area(current.getShape());
		lastArea = startArea;
	}

	public final void reset() {
		pieces.clear();
		current = new SlashEffect(image, xs, ys);
		lastArea = startArea;
	}

	/**
	 * Walks the crossing points two at a time. Returns 3 when the line misses the shape, 1 when
	 * one unpaired point is left, and 2 when all are used up. Example: one crossing returns 1 at
	 * once.
	 */
	public final int split(Line line) {
		IntersectionList intersections = Collision.findIntersections(line,
				current.getShape());
		if (intersections.size() > 0) {
			do {
				if (intersections.size() <= 1) {
					break;
				}
				SlashEffect piece1 = new SlashEffect(current);
				SlashEffect piece2 = new SlashEffect(current);
				if (Collision.slicePolygon(current, intersections, piece1, piece2)) {
					float area1 = Collision.area(piece1.getShape());
					float area2 = Collision.area(piece2.getShape());
					if ((area1 > lastArea) || (area2 > lastArea)) {
						intersections.removeFirst();
					} else {
						// keep the larger piece, let the smaller one fall away
						if (area1 > area2) {
							pieces.add(piece2);
							piece2.start();
							current = piece1;
							lastArea = area1;
						} else {
							pieces.add(piece1);
							piece1.start();
							current = piece2;
							lastArea = area2;
						}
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
		// Runs backwards so removing a faded piece never shifts the pieces still to be drawn.
		for (int i = pieces.size() - 1; i >= 0; i--) {
			SlashEffect piece = (SlashEffect) pieces.get(i);
			piece.draw(c);
			if (piece.getAlpha() == 0) {
				pieces.remove(piece);
			}
		}
	}

}
