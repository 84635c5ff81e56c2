/*
 * Draws a short-lived white sliver along a slash. setTriangle or setQuad rebuilds a closed
 * four-point path from a start point to an end point, bulging 4 pixels to either side of the
 * segment's midpoint, and marks the trail active. Each draw call on an active trail lowers alpha
 * by 40, fills the canvas through the path as a clip, and clears the trail once alpha reaches
 * zero.
 */
package com.solbelor.kheprislash.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.FloatMath;

public final class SlashTrail {
	private boolean active;
	
	private Path path;
	private int alpha;
	
	public SlashTrail() {
		path = new Path();
	}
	
	public final void reset() {
		active = false;
		path.reset();
		alpha = 255;
	}
	
	public final void setTriangle(int x1, int x2, int y2) {
		path.reset();
		// The start point lies on y = 0.
		int dy = 0 - y2;
		int dx = x2 - x1;
		float hypotenuse = FloatMath.sqrt(dy * dy + dx * dx);
		// Dividing the perpendicular (dy, dx) by the length gives a 4-pixel offset; for a start at
		// x 0 and an end at (0, 10), dy is -10 and dx is 0, so the side points sit at (-4, 5) and
		// (4, 5).
		float srx = dy * 4 / hypotenuse;
		float sry = dx * 4 / hypotenuse;
		path.moveTo(x1, 0.0F);
		path.lineTo((x2 + x1) / 2 + srx, y2 / 2 + sry);
		path.lineTo(x2, y2);
		path.lineTo((x2 + x1) / 2 - srx, y2 / 2 - sry);
		path.close();
		
		alpha = 255;
		active = true;
	}
	
	public final void setQuad(float x1, float y1, float x2, float y2) {
		path.reset();
		float srx = y1 - y2;
		float sry = x2 - x1;
		float hypotenuse = FloatMath.sqrt(srx * srx + sry * sry);
		srx /= hypotenuse;
		sry /= hypotenuse;
		srx *= 4;
		sry *= 4;
		path.moveTo(x1, y1);
		path.lineTo((x2 + x1) / 2 + srx, (y1 + y2) / 2 + sry);
		path.lineTo(x2, y2);
		path.lineTo((x2 + x1) / 2 - srx, (y1 + y2) / 2 - sry);
		path.close();
		
		alpha = 255;
		active = true;
	}
	
	public final void draw(Canvas canvas) {
		if (active) {
			// A fresh trail at 255 steps through 215, 175 and so on down to 15, and reaches 0 on
			// the seventh draw, when reset deactivates it.
			alpha = alpha - 40 < 0 ? 0 : alpha - 40;
			if (alpha == 0) {
				reset();
			}
	        Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAlpha(alpha);
			canvas.save();
			// Clipping to the path and then painting the whole canvas fills just the sliver; save
			// and restore keep the clip from affecting later drawing.
			canvas.clipPath(path);
			canvas.drawPaint(paint);
			canvas.restore();
		}
	}
}
