package com.solbelor.kheprislash.geometry;

/**
 * A point on the 2D Euclidian plane.
 */
public final class Point2
{
	/**
	 * Fields are public and mutable. A Line or Polygon holding a Point2 sees any change made
	 * through a shared reference.
	 */
	public float x;
	public float y;
	
	/**
	 * Default constructor.
	 */
	public Point2()
	{
		this.x = 0;
		this.y = 0;
	}
	/**
	 * Constructor.
	 * @param x		the x value of the point
	 * @param y		the y value of the point
	 */
	public Point2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Constructor.
	 * @param orig		the point the create a copy of
	 */
	public Point2(Point2 orig)
	{
		this.set(orig);
	}
	
	/**
	 * Copies the coordinates rather than the reference. orig must be non-null.
	 */
	public final void set(Point2 orig)
	{
		this.x = orig.x;
		this.y = orig.y;
	}
	
	public final void translate(float tx, float ty)
	{
		this.x += tx;
		this.y += ty;
	}
}
