package com.solbelor.kheprislash.geometry;

/**
 * Collision treats x and y as a circle's centre and z as its radius.
 */
public final class Vector3
{
	private float x;
	private float y;
	private float z;
	
	public Vector3()
	{
		this.x = 0;
		this.y = 0;
		this.z = 0;
	}
	
	public Vector3(float x, float y, float z)
	{
		this.z = z;
		this.setXY(x, y);
	}
	
	// COMPONENT FUNCTIONS
	/**
	 * Translates this vector by a given vector.  It keeps the old z value. 
	 * @param tx	the x value of the movement vector
	 * @param ty	the y value of the movement vector
	 * @return		a vector equivalent to (this + (tx, ty, 0)).
	 */
	public final Vector3 translate(float tx, float ty)
	{
		// Returns a new vector and leaves this one unchanged, so a position can be projected
		// without moving it.
		return new Vector3(this.x + tx, this.y + ty, this.z);
	}
	
	// ACCESSORS
	/**
	 * Sets the vector's x and y values.
	 * @param x		the new x value
	 * @param y		the new y value
	 */
	public final void setXY(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	public final float getZ()
	{
		return this.z;
	}
	public final float getX()
	{
		return this.x;
	}
	public final float getY()
	{
		return this.y;
	}
}
