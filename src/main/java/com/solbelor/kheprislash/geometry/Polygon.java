package com.solbelor.kheprislash.geometry;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * Implementation of a convex polygon.
 */
public final class Polygon
{
	/**
	 * Edge i runs from vertex i to vertex i+1, and the last edge closes back to vertex 0.
	 * edgeFlags holds one flag per edge in the same order. count is the number of vertices.
	 */
	private ArrayList vertices;
	private ArrayList edges;
	private ArrayList edgeFlags;
	private Path path;
	private int count;

	public Polygon()
	{
		this.vertices = new ArrayList();
		this.edges = new ArrayList();
		this.edgeFlags = new ArrayList();
		this.path = new Path();
		this.count = 0;
	}
	
	/**
	 * Constructor.
	 * @param x		the x values of the vertices
	 * @param y		the y values of the vertices
	 * @param flags	whether or not each edge is to be flagged as a cut edge
	 */
	public Polygon(float[] x, float[] y, boolean[] flags)
	{
		this.path = new Path();
		// The vertex count comes from x alone, so y and flags must be at least as long. An empty
		// array fails at index count - 1.
		this.count = x.length;
		
		this.vertices = new ArrayList(count);
		this.edges = new ArrayList(count);
		this.edgeFlags = new ArrayList(count);
		
		for(int j = 0; j < count; j++)
			this.vertices.add(new Point2(x[j], y[j]));
		// Each Line copies its endpoint values, so edges do not share Point2 objects with
		// vertices.
		for(int j = 0; j < count-1; j++)
			this.edges.add(new Line ((Point2) this.vertices.get(j), (Point2) this.vertices.get(j+1)));
		this.edges.add (new Line(x[count - 1], y[count - 1], x[0], y[0]));
		for(int j = 0; j < count; j++)
			this.edgeFlags.add(new Boolean(flags[j]));
	}
	
	/**
	 * Constructor.
	 * @param x		the x values of the vertices
	 * @param y		the y values of the vertices
	 */
	public Polygon(float[] x, float[] y)
	{
		this.path = new Path();
		this.count = x.length;
		
		this.vertices = new ArrayList(count);
		this.edges = new ArrayList(count);
		this.edgeFlags = new ArrayList(count);
		
		for(int j = 0; j < count; j++)
			this.vertices.add(new Point2(x[j], y[j]));
		for(int j = 0; j < count-1; j++)
			this.edges.add(new Line ((Point2) this.vertices.get(j), (Point2) this.vertices.get(j+1)));
		this.edges.add (new Line(x[count - 1], y[count - 1], x[0], y[0]));
		for(int j = 0; j < count; j++)
			this.edgeFlags.add(new Boolean(false));
	}
	
	/**
	 * Copy constructor
	 * @param c		the polygon to copy
	 */
	public Polygon(Polygon c)
	{
		this();
		copyFrom(c);
	}
	
	/**
	 * Clears this polygon's values and re-initializes them to be the same as the copy polygon's values.
	 * @param c		the polygon to copy
	 */
	public final void copyFrom(Polygon c)
	{
		// c must not be this polygon, since its lists are cleared before being read. c needs an
		// edge and a flag for every vertex. Vertices are rebuilt from the edge start points.
		this.path.reset();
		this.edges.clear();
		this.vertices.clear();
		this.edgeFlags.clear();
		this.count = c.count;
		for(int j = 0; j < this.count; j++)
		{
			this.vertices.add(new Point2(c.getEdge(j).getStart()));
			this.edges.add(new Line(c.getEdge(j)));
			this.edgeFlags.add(new Boolean(c.isFlagged(j)));
		}
	}
	
	/**
	 * Adds a new vertex to the polygon.
	 * @param point		the new vertex
	 */
	public final void addVertex(Point2 point)
	{
		// Every branch stores the given point by reference, so later changes to it move this
		// vertex.
		if (this.count == 0)
		{
			// first vertex
			this.vertices.add(point);
			this.count++;
			return;
		}
		// A point within 0.001 of the last vertex is ignored. Only the last vertex is checked, not
		// the first.
		if (Collision.isNear(point, (Point2) this.vertices.get(this.count - 1)))
		{
			return;
		}
		if (this.count == 1)
		{	// first edge
			this.vertices.add(point);
			this.edges.add(new Line((Point2) this.vertices.get(0), (Point2) this.vertices.get(1)));
			this.count++;
			return;
		}
		else if (this.count == 2)
		{	// second edge
			// The third vertex closes the polygon: edges 0-1, 1-2 and 2-0.
			this.vertices.add(point);
			this.edges.add(new Line((Point2) this.vertices.get(1), (Point2) this.vertices.get(2)));
			this.edges.add(new Line((Point2) this.vertices.get(2), (Point2) this.vertices.get(0)));
			this.count++;
			return;
		}
		else
		{
			this.vertices.add(point);
			((Line) this.edges.get(this.count-1)).setEndpoints((Point2) this.vertices.get(this.count-1), point);
			this.edges.add(new Line(point, (Point2) this.vertices.get(0)));
			this.count++;
			return;
		}
	}
	
	/**
	 * Adds a new cut flag to the polygon.
	 * @param isCutEdge		whether or not this edge is a cut edge
	 */
	public final void addEdgeFlag(boolean isCutEdge)
	{
		// Flags are not tied to addVertex. Callers must add exactly one flag per edge, in edge
		// order.
		this.edgeFlags.add(new Boolean(isCutEdge));
	}
	
	public final boolean isFlagged(int n)
	{
		return ((Boolean) this.edgeFlags.get(n)).booleanValue();
	}
	
	/**
	 * Returns the number of vertices in this polygon.
	 * @return		the number of vertices in this polygon.
	 */
	public final int size()
	{
		return this.count;
	}
	
	/**
	 * Returns the nth edge of this polygon.
	 * @return		the nth edge of this polygon.
	 */
	public final Line getEdge(int n)
	{
		return (Line) this.edges.get(n);
	}
	
	/**
	 * Copies this polygon into another polygon and translates the copy by a given vector.
	 * @param x			the x value of the translation vector
	 * @param y			the y value of the translation vector
	 * @param offset	the polygon that receives the translated copy
	 */
	public final void offsetInto(float x, float y, Polygon offset)
	{
		// Replaces offset's contents entirely, so offset must not be this polygon. Edges and
		// vertices are separate objects, so both are translated.
		offset.copyFrom(this);
		for (int n = 0; n < offset.count; n++)
		{
			((Line) offset.edges.get(n)).translate(x, y);
			((Point2) offset.vertices.get(n)).translate(x, y);
		}
	}
	
	/**
	 * Translates this polygon by a given vector.
	 * @param x		the x value of the translation vector
	 * @param y		the y value of the translation vector
	 */
	public final void translate(float x, float y)
	{
		for (int n = 0; n < this.count; n++)
		{
			((Line) this.edges.get(n)).translate(x, y);
			((Point2) this.vertices.get(n)).translate(x, y);
		}
	}
	
	/**
	 * Reuses the single Path field, so the returned path is overwritten by the next call. At least
	 * one vertex is required. The final lineTo closes the outline back to vertex 0.
	 */
	public final Path toPath()
	{
		this.path.reset();
		this.path.moveTo(((Point2) this.vertices.get(0)).x, ((Point2) this.vertices.get(0)).y);
		for (int n = 1; n < this.count; n++)
		{
			this.path.lineTo(((Point2) this.vertices.get(n)).x, ((Point2) this.vertices.get(n)).y);
		}
		this.path.lineTo(((Point2) this.vertices.get(0)).x, ((Point2) this.vertices.get(0)).y);
		return this.path;
	}
}
