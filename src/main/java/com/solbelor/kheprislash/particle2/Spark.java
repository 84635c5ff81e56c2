/*
 * A single spark particle. burst activates it with a random direction, a speed of 10 scaled pixels
 * per frame and full opacity. Each draw moves it one step, paints the spark bitmap and lowers
 * alpha by 10. setPosition must come before burst to give the start point.
 */
package com.solbelor.kheprislash.particle2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.FloatMath;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class Spark 
{
	// Spawn config. It is the position where it spawns
	private float x = 0;
	private float y = 0;

	// Graphic part
	private Paint paint;

	// Velocity along a random direction
	private float velocityX;
	private float velocityY;
	private float angle;

	// fade out
	private int alpha;
	private boolean active;

	public Spark()
	{
		paint = new Paint();
	}

	public final void setPosition(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public final void burst()
	{
		active = true;

		angle = (float) (2 * Math.PI * Math.random());
		velocityX = FloatMath.cos(angle) * 10 * BitmapCache.scaleX;
		velocityY = FloatMath.sin(angle) * 10 * BitmapCache.scaleY;

		alpha = 255;
	}

	public final void draw(Canvas canvas)
	{
		if (active)
		{
			setPosition(x + velocityX, y + velocityY);

			paint.setAlpha(alpha);
			// Starting from 255, the draws paint with 255, 245 and so on down to 5, which is 26
			// frames; the 26th draw deactivates the spark but still paints it.
			if ((alpha - 10) < 0)
			{
				active = false;
			}
			alpha -= 10; 

			BitmapUtils.drawBitmap(canvas, BitmapCache.spark, x, y, paint);
		}
	}
}
