package com.solbelor.kheprislash.geometry;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.FloatMath;

/**
 * A line segment is represented by two endpoints on the 2D Euclidian plane and the line equation 
 * for this line.  In other words, the line segment AB would be represented as Ax1 + By1 + C = 0.  
 * Edges of a polygon are implemented using this class.
 */
public final class Line
{
	private Point2 start;
	private Point2 end;
	public float lineA;
	public float lineB;
	public float lineC;
	Paint paint;
	
	/**
	 * Default constructor.
	 */
	public Line()
	{
		this.start = new Point2();
		this.end = new Point2();
		this.lineA = 0f;
		this.lineB = 0f;
		this.lineC = 0f;
		paint = new Paint();
		paint.setColor(Color.RED);
	}
	
	/**
	 * Constructor.
	 * @param start		the first endpoint of the line segment
	 * @param end		the end endpoint of the line segment
	 */
	public Line(Point2 start, Point2 end)
	{
		this();
		this.setEndpoints(start, end);
	}
	
	/**
	 * Constructor.
	 * @param sx1		the x value of the first endpoint of the line segment
	 * @param sy1		the y value of the first endpoint of the line segment
	 * @param sx2		the x value of the second endpoint of the line segment
	 * @param sy2		the y value of the second endpoint of the line segment
	 */
	public Line(float sx1, float sy1, float sx2, float sy2)
	{
		this();
		this.setEndpoints(sx1, sy1, sx2, sy2);
	}
	
	/**
	 * Copy constructor.
	 * @param c		the line segment to copy
	 */
	public Line(Line c)
	{
		// Copies the coefficients directly instead of recomputing them, so they match c exactly.
		this();
		this.start.set(c.start);
		this.end.set(c.end);
		this.lineA = c.lineA;
		this.lineB = c.lineB;
		this.lineC = c.lineC;
	}
	
	/**
	 * Sets the line's endpoints
	 * @param start		the first endpoint of the line segment
	 * @param end		the end endpoint of the line segment
	 */
	public final void setEndpoints(Point2 start, Point2 end)
	{
		// Copies the coordinates, so the line never aliases the caller's points. Polygon vertices
		// and edges are therefore separate objects.
		this.start.x = start.x;
		this.start.y = start.y;
		this.end.x = end.x;
		this.end.y = end.y;
		updateCoefficients();
	}
	
	/**
	 * Sets the line's endpoints
	 * @param sx1		the x value of the first endpoint of the line segment
	 * @param sy1		the y value of the first endpoint of the line segment
	 * @param sx2		the x value of the second endpoint of the line segment
	 * @param sy2		the y value of the second endpoint of the line segment
	 */
	public final void setEndpoints(float sx1, float sy1, float sx2, float sy2)
	{
		this.start.x = sx1;
		this.start.y = sy1;
		this.end.x = sx2;
		this.end.y = sy2;
		updateCoefficients();
	}
	
	/**
	 * Updates the line's coefficients to reflect a change in the line's endpoints.
	 */
	private void updateCoefficients()
	{
		// These keep both endpoints on Ax + By + C = 0. For (0,0)-(2,2): A = 2, B = -2, C = 0, so
		// 2x - 2y = 0. B is exactly 0 only when the endpoints share an x value.
		this.lineA = this.end.y - this.start.y;
		this.lineB = this.start.x - this.end.x;
		this.lineC = this.end.x*this.start.y - this.start.x*this.end.y;
	}
	
	/**
	 * Translates the line by a given vector.
	 * @param x		the x value of the movement vector
	 * @param y		the y value of the movement vector
	 */
	public final void translate(float x, float y)
	{
		this.start.translate(x, y);
		this.end.translate(x, y);
		updateCoefficients();
	}
	
	/**
	 * Resets all of the line's values.
	 */
	public final void reset()
	{
		setEndpoints(0, 0, 0, 0);
	}
	
	/**
	 * Returns the angle of the line (with respect to the horizontal axis).
	 * @return		the angle of this line
	 */
	public final float angle()
	{
		float x = this.end.x - this.start.x;
		float y = this.end.y - this.start.y;
		// acos only yields 0..pi, so a line and its mirror across the x axis give the same angle.
		// A zero-length line gives 0/0 = NaN.
		return (float) Math.acos(x/FloatMath.sqrt(x*x + y*y));
	}
	
	/**
	 * Returns the y value of this line segment's line at a given x value.
	 * @param x		the x value
	 * @return		the y value where the line passes through the given x value
	 */
	public final float yAtX(float x)
	{
		// Solves Ax + By + C = 0 for y at the given x. For (0,0)-(2,2) and x = 1: -(2*1 + 0) / -2
		// = 1. When B is 0 the result is infinite or NaN.
		return -(this.lineA * x + this.lineC) / this.lineB;
	}
	
	// ACCESSORS
	public final Point2 getStart()
	{
		// Returns the live point. Changing it does not update lineA, lineB or lineC; use
		// setEndpoints or translate for that.
		return this.start;
	}
	public final Point2 getEnd()
	{
		return this.end;
	}
}
