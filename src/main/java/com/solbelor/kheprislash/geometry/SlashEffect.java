package com.solbelor.kheprislash.geometry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * A polygon with a texture that falls down the screen while fading out.  This class is used 
 * for the pieces that fall down the screen after their parent object is sliced.
 */
public final class SlashEffect
{
	private Bitmap bitmap;
	private Polygon originalShape;
	private Polygon shape;
	private float offsetX;
	private float offsetY;
	private float speed;
	/**
	 * Static, so every instance shares one step. Each constructor resets it to 5 *
	 * BitmapCache.scaleY.
	 */
	private static float speedStep;
	private boolean active;
	private Paint paint;
	/**
	 * Opacity 0..255. draw lowers it by 15 per active frame, so it reaches 0 after 17 frames.
	 */
	private int alpha;
		
	/**
	 * Constructor.
	 * @param bitmap	the texture for this polygon
	 * @param xPoints	the x values of the vertices
	 * @param yPoints	the y values of the vertices
	 * @param flags		whether or not each edge is to be flagged as a cut edge
	 */
	public SlashEffect(Bitmap bitmap, float[] xPoints, float[] yPoints, boolean[] flags)
	{
		// The flags go to both polygons, so cut-edge flags survive placeShape and copies.
		this.bitmap = bitmap;
		this.originalShape = new Polygon(xPoints, yPoints, flags);
		this.shape = new Polygon(xPoints, yPoints, flags);
		this.offsetX = 0;
		this.offsetY = 0;
		this.paint = new Paint();
		this.alpha = 255;
		speedStep = 5 * BitmapCache.scaleY;
	}
	
	/**
	 * Constructor.
	 * @param bitmap	the texture for this polygon
	 * @param xPoints	the x values of the vertices
	 * @param yPoints	the y values of the vertices
	 */
	public SlashEffect(Bitmap bitmap, float[] xPoints, float[] yPoints)
	{
		this.bitmap = bitmap;
		this.originalShape = new Polygon(xPoints, yPoints);
		this.shape = new Polygon(xPoints, yPoints);
		this.offsetX = 0;
		this.offsetY = 0;
		this.paint = new Paint();
		this.alpha = 255;
		speedStep = 5 * BitmapCache.scaleY; 
	}
	
	/**
	 * Copy constructor.
	 * @param orig	the object to copy
	 */
	public SlashEffect(SlashEffect orig)
	{
		// geometry variables
		this.originalShape = new Polygon(orig.originalShape);
		// Speed and active are not copied, so a copy starts inactive with speed 0.
		this.shape = new Polygon(orig.shape);
		
		// texture variables
		this.bitmap = orig.bitmap;
		this.offsetX = orig.offsetX;
		this.offsetY = orig.offsetY;
		this.alpha = orig.alpha;
		this.paint = new Paint();
		// Overrides the copied alpha, so copies always start fully opaque.
		this.alpha = 255;
		
		speedStep = 5 * BitmapCache.scaleY;
	}
	
	public final void recycle(){
		// Copies made by the copy constructor hold this same Bitmap object. Only this instance's
		// reference is cleared.
		BitmapUtils.recycle(this.bitmap);
		this.bitmap = null;
	}
	

	
	public final boolean isFlagged(int index)
	{
		return this.shape.isFlagged(index);
	}
	
	public final int getAlpha()
	{
		return this.alpha;
	}
	
	/**
	 * Relocates the polygon's "moved" shape.
	 * @param shape		the new "moved" shape
	 */
	public final void placeShape(Polygon shape)
	{
		// shape receives the moved polygon. originalShape gets the same polygon shifted back by
		// the current offset, because draw adds the offset again. With offsetY = 30, a vertex at y
		// = 130 is stored at y = 100.
		this.shape.copyFrom(shape);
		this.shape.offsetInto(-offsetX, -offsetY, this.originalShape);
	}
	
	// ACCCESSORS
	public final Polygon getShape()
	{
		return this.shape;
	}
	
	public final Bitmap getBitmap()
	{
		return this.bitmap;
	}
	
	/**
	 * Recalculates the polygon's position and draws it to the screen.
	 * @param canvas	the canvas to draw to
	 */
	public final void draw(Canvas canvas)
	{
		if (this.active)
		{
			// MOVE THE EFFECT
			float fallX = offsetX;
			// Falling is vertical only. shape is moved by the same step so it stays equal to
			// originalShape plus the offset.
			float fallY = offsetY + speed;
			this.shape.translate(fallX - offsetX, fallY - offsetY);
			offsetX = fallX;
			offsetY = fallY;

			// increase the speed
			speed += speedStep;
			
			// The cap applies after the step, so speed never exceeds 20 * scaleY. With scaleY = 1:
			// -20, -15, ... up to 20.
			if(speed>20f * BitmapCache.scaleY)
				speed = 20f * BitmapCache.scaleY;

			// decrease the opacity down to completely transparent
			alpha -= 15;
			if(alpha < 0)
				alpha = 0;
		}
				
		// An inactive effect is still drawn, at its current alpha and offset.
		paint.setAlpha(alpha);
		
		// draw the effect
		Collision.drawClipped(canvas, bitmap,
                originalShape, offsetX, offsetY, paint);
	}
	
	/**
	 * Flags the polygon as active, allowing it to begin its update process.
	 */
	public final void start()
	{
		// A negative speed moves the pieces up first. The first active frame moves them by -20 *
		// scaleY.
		this.speed = -20 * BitmapCache.scaleY;
		this.active = true;
		
	}
}
