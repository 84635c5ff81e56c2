package com.solbelor.kheprislash.geometry;

import java.util.LinkedList;

/**
 * A list of intersections sorted by their sorting order.  Each intersection point is also associated 
 * with a "parent edge" (an index of an edge of a polygon).  This is used for sorting points of polygon 
 * intersections.
 */
public final class IntersectionList
{
	/**
	 * points and indices are parallel lists. Every insert and remove touches both at the same
	 * position to keep them aligned.
	 */
	private LinkedList points;
	private LinkedList indices;
	/**
	 * Must be one of the four constants below. With any other value, insert adds nothing.
	 */
	private int mode;

	// SORTING MODES
	public static final int ASCENDING_X = 1;
	public static final int DESCENDING_X = 2;
	public static final int ASCENDING_Y = 3;
	public static final int DESCENDING_Y = 4;
	
	/**
	 * Constructor.
	 * @param sort		the order in which to sort the elements of this collection
	 */
	public IntersectionList(int sort)
	{
		this.points = new LinkedList();
		this.indices = new LinkedList();
		this.mode = sort;
	}
	
	/**
	 * Inserts an intersection point
	 * @param point		the point to insert
	 * @param index		the index of the parent edge of this intersection point
	 */
	public final void insert (Point2 point, int index)
	{
		switch (this.mode)
		{
		// Insertion sort. The point goes before the first stored point whose x exceeds it by more
		// than 0.001. Points tied within 0.001 go after the existing ones, so ties keep insertion
		// order.
		case ASCENDING_X:
			// DOES NOT ENSURE UNIQUE VALUES
			if (this.points.size() == 0)
			{
				this.points.add(point);
				this.indices.add(new Integer(index));
				return;
			}
			else
			{	// SORT ACCORDING TO X-VALUES
				for (int i = 0; i < this.points.size(); i++)
				{
					int value = Collision.compareX(point, (Point2) this.points.get(i));
					if (value < 0)
					{	// LESS THAN
						this.points.add(i, point);
						this.indices.add(i, new Integer(index));
						return;
					}
				}
				this.points.add(point);
				this.indices.add(new Integer(index));
			}
			break;
		case ASCENDING_Y:
			insertAscY(point, index);
			return;
		case DESCENDING_Y:
			insertDescY(point, index);
			return;
		case DESCENDING_X:
			insertDescX(point, index);
			return;
		}
	}
	
	/**
	 * Removes the first element.
	 */
	public final void removeFirst()
	{
		// Both lists drop their head together. On an empty list LinkedList.remove throws
		// NoSuchElementException.
		this.points.remove();
		this.indices.remove();
	}
	
	/**
	 * LinkedList.indexOf uses equals, and Point2 does not override it, so only the same object is
	 * found. A point that is absent gives -1, and get(-1) throws.
	 */
	public final int indexOf(Point2 point)
	{
		int found = this.points.indexOf(point);
		return ((Integer) this.indices.get(found)).intValue();
	}
	
	/**
	 * Gets the index of the parent edge at the nth index of this collection.
	 * @param n		the index to find an intersection point's index value
	 */
	public final int getIndex(int n)
	{
		return ((Integer) this.indices.get(n)).intValue();
	}
	
	/**
	 * Gets the number of elements in this collection.
	 * @return		the number of element in this collection
	 */
	public final int size()
	{
		return this.points.size();
	}
	
	/**
	 * Gets the nth intersection point from this collection.
	 * @param n		the index of the intersection point to retrieve
	 * @return		the intersection point at that index
	 */
	public final Point2 getPoint(int n)
	{
		return (Point2) this.points.get(n);
	}

	/**
	 * Inserts an intersection point while preserving the collection's descending x-order.
	 * @param point		the point to insert
	 * @param index		the index of the parent edge of this intersection point
	 */
	private void insertDescX(Point2 point, int index)
	{
		// Mirror of the ascending case. The point goes before the first stored point it exceeds,
		// and ties go after.
		if (this.points.size() == 0)
		{
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
		else
		{	// SORT ACCORDING TO X-VALUES
			for (int i = 0; i < this.points.size(); i++)
			{
				int value = Collision.compareX(point, (Point2) this.points.get(i));
				if (value > 0)
				{	// Greater than
					this.points.add(i, point);
					this.indices.add(i, new Integer(index));
					return;
				}
			}
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
	}
	
	/**
	 * Inserts an intersection point while preserving the collection's ascending y-order.
	 * @param point		the point to insert
	 * @param index		the index of the parent edge of this intersection point
	 */
	private void insertAscY(Point2 point, int index)
	{
		// Same as ascending x, but compared on y.
		if (this.points.size() == 0)
		{
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
		else
		{	// SORT ACCORDING TO Y-VALUES
			for (int i = 0; i < this.points.size(); i++)
			{
				int value = Collision.compareY(point, (Point2) this.points.get(i));
				if (value < 0)
				{	// Less than
					this.points.add(i, point);
					this.indices.add(i, new Integer(index));
					return;
				}
			}
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
	}
	
	/**
	 * Inserts an intersection point while preserving the collection's descending y-order.
	 * @param point		the point to insert
	 * @param index		the index of the parent edge of this intersection point
	 */
	private void insertDescY(Point2 point, int index)
	{
		// Same as descending x, but compared on y.
		if (this.points.size() == 0)
		{
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
		else
		{	// SORT ACCORDING TO Y-VALUES
			for (int i = 0; i < this.points.size(); i++)
			{
				int value = Collision.compareY(point, (Point2) this.points.get(i));
				if (value > 0)
				{	// Greater than
					this.points.add(i, point);
					this.indices.add(i, new Integer(index));
					return;
				}
			}
			this.points.add(point);
			this.indices.add(new Integer(index));
			return;
		}
	}
}
