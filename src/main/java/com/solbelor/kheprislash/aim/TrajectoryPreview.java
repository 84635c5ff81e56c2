/*
 * Previews an aim line as a row of dots, then as a row of sparks. Until computePoints runs, draw
 * places spark bitmaps along the line and records the step in dx and dy. computePoints reuses that
 * step, so draw must have run on the current line first, and it builds at most 20 Spark objects.
 * After that, draw shows only those sparks until reset.
 */
package com.solbelor.kheprislash.aim;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.FloatMath;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.particle2.Spark;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrajectoryPreview {
	private Line line;
	private float dx;
	private float dy;
	private float width;
	private float height;
	private boolean ready;
	private ArrayList points;

	public TrajectoryPreview() {
		line = new Line();
		points = new ArrayList();
		ready = false;
		width = BitmapCache.spark.getWidth();
		height = BitmapCache.spark.getHeight();
	}

	public final void reset() {
		line.reset();
		points.clear();
		ready = false;
	}

	public final void setEndpoints(Point2 start, Point2 end) {
		line.setEndpoints(start, end);
	}

	public final Line getLine() {
		return line;
	}

	public final void computePoints() {
		int count;
		float startY = 0;
		float startX = 0;
		points.clear();

		// Sparks are three draw steps apart and capped at 20: with dx 5 and a span of 100, 100/15
		// gives 6 sparks.
		if (dx == 0f) {
			startY = line.getStart().y;
			count = (int) Math.abs((line.getEnd().y - startY) / (dy * 3));
			if (count > 20) {
				count = 20;
			}

			for (int i = 0; i < count; i++) {
				Spark spark = new Spark();
				spark.setPosition(line.getStart().x, startY + i * 3 * dy);
				spark.burst();
				points.add(spark);
			}
		} else {
			startX = line.getStart().x;
			count = (int) Math.abs((line.getEnd().x - startX) / (dx * 3));
			if (count > 20) {
				count = 20;
			}
			for (int j = 0; j < count; j++) {
				float x = startX + j * 3 * dx;
				float y = line.yAtX(x);

				Spark spark = new Spark();
				spark.setPosition(x - width / 2, y - height / 2);
				spark.burst();
				points.add(spark);
			}
		}
		ready = true;
	}

	public final Point2 getStart() {
		return line.getStart();
	}

	public final Point2 getEnd() {
		return line.getEnd();
	}

	/**
	 * Leaves ready and points as they are, so stored sparks keep drawing until reset.
	 */
	public final void clearLine() {
		line.reset();
	}

	public final void draw(Canvas c) {
		if (!ready) {
			if (line.lineA != 0f || line.lineB != 0f) {
				float startX = line.getStart().x;
				float startY = line.getStart().y;
				float endX = line.getEnd().x;
				float endY = line.getEnd().y;

				// A vertical line steps along y by 5 scaled units in the line's direction. Other
				// lines step along x, with the sign taken from the direction and the size scaled
				// by cos of line.angle(). If both ends coincide the step is NaN, the count becomes
				// 0 and nothing is drawn.
				if (startX == endX) {
					dx = 0f;
					dy = (endY - startY) * 5f * BitmapCache.scaleY
							/ Math.abs(endY - startY);
				} else {
					dx = (endX - startX)
							* Math.abs(5f * FloatMath.cos(line.angle()))
							* BitmapCache.scaleX / Math.abs(endX - startX);
					dy = 0f;
				}

				if (dx == 0f) {
					float startYline = line.getStart().y;
					int count = (int) Math
							.abs((line.getEnd().y - startYline) / dy);
					for (int i = 0; i < count; i++) {
						float y = startYline + i * dy;
						BitmapUtils.drawBitmap(c, BitmapCache.spark,
								line.getStart().x, y, null);
					}
				} else {
					float startXline = line.getStart().x;
					int count = (int) Math
							.abs((line.getEnd().x - startXline) / dx);
					for (int j = 0; j < count; j++) {
						float x = startXline + j * dx;
						float y = line.yAtX(x);
						// Non-vertical dots are drawn at half the bitmap size, centred on the
						// line.
						RectF rf = new RectF(x - width / 4, y - height / 4, x
								+ width / 4, y + height / 4);
						BitmapUtils.drawBitmap(c, BitmapCache.spark, rf, null);
					}
				}
			}
		} else {
			for (Iterator iterator = points.iterator(); iterator.hasNext();) {
				Spark spark = (Spark) iterator.next();
				spark.draw(c);
			}
		}
	}
}
