package com.solbelor.kheprislash.geometry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.FloatMath;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.entity.FloatingSprite;

/**
 * Different methods for the detection of collisions between geometric objects.
 */
public final class Collision
{
	/**
	 * Shared scratch objects. collideCircle and drawClipped overwrite them on every call, so calls
	 * must not overlap across threads.
	 */
	private static Line tempLine = new Line();
	private static Path tempPath = new Path();
	
	// kinds of contact found by collideCircle
	private static final int NONE = 0;
	private static final int INTERSECT = 1;
	private static final int START_VERTEX = 2;
	private static final int END_VERTEX = 3;
	
	/**
	 * Determines if two line segments intersect and the coordinates of the intersection point.  This 
	 * algorithm first tests for parallelism.  Parallel line segments are treated as not intersecting.
	 * 
	 * If two lines segments are not parallel, then two things happen simultaneously:
	 * 1. Determine the values where infinite lines with the same equations intersect.
	 * 2. Take the sign of the line segment endpoints when applied to another line segment's equation.  
	 * If the points have both positive and negative values, then an infinite line drawn through that 
	 * line segment would "cut through" the plane and, thus, would intersect that given line segment's 
	 * extrapolated infinite line.
	 * @param c1		one of the line segments to test for intersection
	 * @param c2		the other line segment to test for intersection
	 * @param overlap	receives the point at which the two infinite lines intersect, if not null
	 * @return			whether or not these two line segments intersect 
	 */	
	private static boolean intersectSegments(Line c1, Line c2, Point2 overlap)
	{
		boolean intersect;
		
		float a1 = c1.lineA;
		float a2 = c2.lineA;
		float b1 = c1.lineB;
		float b2 = c2.lineB;
		float c1C = c1.lineC;
		float c2C = c2.lineC;
		
		// test for parallelism
		if (Math.abs(a1*b2 - a2*b1) < Math.abs(a2*b2)*0.001f)
			intersect = false;
		else
		{		
			// intersection point of the two infinite lines
			float intersectionX = (c2C*b1 - c1C*b2) / (a1*b2 - a2*b1);
			float intersectionY = (a1*c2C - a2*c1C) / (a2*b1 - a1*b2);
		
			float x1 = c1.getStart().x;
			float y1 = c1.getStart().y;
			float x2 = c1.getEnd().x;
			float y2 = c1.getEnd().y;
			float x3 = c2.getStart().x;
			float y3 = c2.getStart().y;
			float x4 = c2.getEnd().x;
			float y4 = c2.getEnd().y;
		
			// overlap receives the infinite-line crossing even when the segments end up not
			// intersecting.
			if (overlap != null)
			{
				overlap.x = intersectionX;
				overlap.y = intersectionY;
			}
		
			// isLeft1 on line1 = isLeft1(Ax + By + C) / sqrt(A^2 + B^2)
			// isLeft2 on line1 = isLeft2(Ax + By + C) / sqrt(A^2 + B^2)
			float l1_start = (c1.lineA*x3 + c1.lineB*y3 + c1.lineC) / FloatMath.sqrt(c1.lineA*c1.lineA + c1.lineB*c1.lineB);
			float l1_end = (c1.lineA*x4 + c1.lineB*y4 + c1.lineC) / FloatMath.sqrt(c1.lineA*c1.lineA + c1.lineB*c1.lineB);

			// isLeft1 on line2 = isLeft1(Ax + By + C) / sqrt(A^2 + B^2)
			// isLeft2 on line2 = isLeft2(Ax + By + C) / sqrt(A^2 + B^2)
			float l2_start = (c2.lineA*x1 + c2.lineB*y1 + c2.lineC) / FloatMath.sqrt(c2.lineA*c2.lineA + c2.lineB*c2.lineB);
			float l2_end = (c2.lineA*x2 + c2.lineB*y2 + c2.lineC) / FloatMath.sqrt(c2.lineA*c2.lineA + c2.lineB*c2.lineB);
						
			// if the intersection point is not within the region of the two line segments then there is no intersection
			l1_start = sign(l1_start);
			l1_end = sign(l1_end);
			l2_start = sign(l2_start);
			l2_end = sign(l2_end);
			// A product of 0 or less means the endpoints straddle the other line or one lies
			// within 0.001 of it, so touching counts as intersecting.
			intersect = (l1_end * l1_start <= 0) && (l2_end * l2_start <= 0);
		}
		return intersect;
	}
	
	/**
	 * Returns the sign of a floating point number.
	 * @param value	the float to test
	 * @return		1 if the number is positive, -1 if it is negative, 0 if it is (nearly) zero
	 */
	private static int sign(float value)
	{
		// This 0.001 tolerance also makes compareX and compareY treat values within 0.001 as
		// equal.
		if (Math.abs(value) < 0.001f)
			return 0;
		else if (value > 0)
			return 1;
		else
			return -1;
	}
	
	/**
	 * Splits a convex polygon into two polygons, given a collection of two ordered intersection points.
	 * @param poly		the polygon to split
	 * @param cuts		the ordered set of intersection points
	 * @param left		the polygon on the left side of the cuts
	 * @param right		the polygon on the right side of the cuts
	 * @return			whether or not the split was successful
	 */
	private static boolean splitPolygon(Polygon poly, IntersectionList cuts, Polygon left, Polygon right)
	{
		if (cuts.size() < 2)
			return false;
		
		try
		{	// if there are more than two cuts then this method will still work; it simply won't 
			// recognize the third cut
			Point2 first = cuts.getPoint(0);
			Point2 second = cuts.getPoint(1);
			// Both lookups need the very objects stored in cuts, which getPoint returns.
			int parent = cuts.indexOf(first);
			int child = cuts.indexOf(second);
	
			// parent is the edge where the first cut lies. Vertices between the two cut edges
			// belong to the right piece.
			if (parent > child)
			{	// the cuts are in an invalid order and need to be inverted
				first = cuts.getPoint(1);
				second = cuts.getPoint(0);
				parent = cuts.indexOf(first);
				child = cuts.indexOf(second);
			}
	
			// Square v0..v3 cut on edge 0 and edge 2 gives left v0, first, second, v3 and right
			// first, v1, v2, second.
			for (int n = 0; n < parent+1; n++)
			{
				// Adds poly's live edge start points by reference. placeShape copies them later.
				left.addVertex(poly.getEdge(n).getStart());
				left.addEdgeFlag(poly.isFlagged(n));
			}
			left.addVertex(first);
			left.addVertex(second);
			left.addEdgeFlag(false);
			left.addEdgeFlag(false);
			for (int n = child + 1; n < poly.size(); n++)
			{
				left.addVertex(poly.getEdge(n).getStart());
				left.addEdgeFlag(poly.isFlagged(n));
			}
	
			right.addVertex(first);
			right.addEdgeFlag(false);
			// When both cuts lie on the same edge this loop is empty, right gets only two vertices
			// and the split fails.
			for(int n = parent+1; n <= child; n++)
			{
				right.addVertex(poly.getEdge(n).getStart());
				right.addEdgeFlag(poly.isFlagged(n));
			}
			right.addVertex(second);
			right.addEdgeFlag(false);
		}
		catch(Exception e)
		{
			// left and right may already be partly filled when this returns.
			return false;
		}
		
		// Fewer than three vertices can also come from addVertex dropping near-duplicate points.
		return (left.size() >= 3) && (right.size() >= 3);
	}
	
	/**
	 * Slices a SlashEffect given two intersection points, returning whether or not a slice actually occured.
	 * @param effect		the polygon to slice
	 * @param cuts			the ordered set of intersection points
	 * @param leftEffect	the effect that receives the left piece of the slice
	 * @param rightEffect	the effect that receives the right piece of the slice
	 * @return				whether or not this method sliced the polygon successfully
	 */
	public static boolean slicePolygon(SlashEffect effect, IntersectionList cuts, 
		 SlashEffect leftEffect, SlashEffect rightEffect)
	{
		Polygon left = new Polygon();
		Polygon right = new Polygon();
		// Uses the moved shape. Each piece is then offset by its own effect's current offsets.
		if (Collision.splitPolygon(effect.getShape(), cuts, left, right))
		{
			leftEffect.placeShape(left);
			rightEffect.placeShape(right);
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Gets the list of all intersection points between a polygon and a line, along with their parent indices.
	 * @param c		the line to test against
	 * @param p		the polygon to test against
	 * @return		the set of all intersections between the line and the polygon
	 */
	public static IntersectionList findIntersections(Line c, Polygon p)
	{
		IntersectionList intersects;
		// A tap returns an empty list and no edges are tested.
		if (isNear(c.getStart(), c.getEnd()))
		{	// this is not a line, this is a stationary tap on the screen
			intersects = new IntersectionList(IntersectionList.ASCENDING_X);
		}
		else
		{
			// B is exactly 0 only when both endpoints share an x value. Vertical swipes are
			// ordered by y because their x values are equal.
			if (c.lineB == 0)
			{	// vertical line
				if (compareY(c.getStart(), c.getEnd()) < 0)
					intersects = new IntersectionList(IntersectionList.ASCENDING_Y);
				else
					intersects = new IntersectionList(IntersectionList.DESCENDING_Y);
			}
			else
			{
				// The list order follows the swipe direction, so its first point is the first edge
				// the swipe crosses.
				int order = compareX(c.getStart(), c.getEnd());
				if (order < 0)
					intersects = new IntersectionList(IntersectionList.ASCENDING_X);
				else
					intersects = new IntersectionList(IntersectionList.DESCENDING_X);
			}
			
			for (int i = 0; i < p.size(); i++)
			{
				// Allocated fresh each pass because the list keeps the reference.
				Point2 overlap = new Point2();
				if (Collision.intersectSegments(c, p.getEdge(i), overlap))
				{
					// A hit at an edge's end point is skipped, so a crossing through a vertex is
					// recorded once, by the next edge's start.
					if (!isNear(overlap, p.getEdge(i).getEnd()))
						intersects.insert(overlap, i);
				}
			}
		}
		return intersects;
	}
	
	/**
	 * Determines whether or not a point is within the bounds of a given polygon.  It does this by 
	 * drawing a ray from the point out in the negative x-direction and counting the number of times 
	 * this ray crosses one of the polygon's line segments.  If the number of intersection points is 
	 * odd, then it lies within the polygon's bounds.
	 * @param x		the x value of the point to test
	 * @param y		the y value of the point to test
	 * @param b		the polygon to test against
	 * @return		whether or not this point lies within the polygon
	 */
	public static boolean containsPoint(float x, float y, Polygon b)
	{
		// The ray ends at x = -100, so only crossings with x between -100 and the point's x are
		// counted.
		Line line = new Line(x, y, -100f, y);
		// Reused across edges, since no hit is stored.
		Point2 overlap = new Point2();
		int counter = 0;
		
		for (int i = 0; i < b.size(); i++)
		{
			Line side = b.getEdge(i);
			// skip horizontal edges, which are parallel to the ray
			if (Math.abs(side.lineA) < 0.001f)
				continue;
			
			if (intersectSegments(line, side, overlap) )
			{
				// this prevents intersections points from being doubly counted
				if (isNear(side.getStart(), overlap))
				{
					if (side.getStart().y > side.getEnd().y)
						counter++;
				}
				else
				{
					if (isNear(side.getEnd(), overlap))
					{
						if (side.getEnd().y > side.getStart().y)
							counter++;
					}
					else
						counter++;
				}
			}
		}
		return (counter % 2 == 1);
	}
	
	/**
	 * Determines if two points are not noticeably different from a pixel resolution.
	 * @param a		one of the points to compare
	 * @param b		the other point to compare
	 * @return		whether or not the two points lie on top of each other
	 */
	public static boolean isNear(Point2 a, Point2 b)
	{
		// A null point is never near anything.
		if (a == null || b == null)
			return false;
		
		return (Math.abs(a.x - b.x) < 0.001f) && (Math.abs(a.y - b.y) < 0.001f);
	}
	
	/**
	 * Detects if the FloatingSprite collides with a side of this polygon.  It then bounces the 
	 * sprite away from the collision by reflecting its speed vector about the side of the collision.
	 * @param sprite		the sprite to test for intersections
	 * @param collisionBox	the polygon to test against
	 * @return				whether or not the sprite bounced off a side
	 */
	public static boolean collideCircle(FloatingSprite sprite, Polygon collisionBox){
		for (int i = 0; i < collisionBox.size(); i++)
		{
			Line edge = collisionBox.getEdge(i);
			int collision = NONE;
			
			// calculate the center point of the sprite at the end of update
			Vector3 futurePosition = sprite.getPosition().translate(
					sprite.getSpeedX(), sprite.getSpeedY());
			float centerX = futurePosition.getX();
			float centerY = futurePosition.getY();
			if (Collision.distanceToLine(centerX, centerY, edge) < futurePosition.getZ())
			{	// test to see if the center of the circle lies between the two endpoints of the line:
				// its offsets from both endpoints, projected on the edge, must have opposite signs
				float a = edge.getStart().x - edge.getEnd().x;
				float b = edge.getStart().y - edge.getEnd().y;
				float c = -a;
				float e = c*centerX - b*centerY - edge.getStart().x*c + edge.getStart().y*b;
				// Both terms are dot products of the edge direction with the centre's offset from
				// each endpoint. Edge (0,0)-(10,0) and centre (4,3) give 40 and -60, so the centre
				// lies between the endpoints.
				if ((c*centerX - b*centerY - c*edge.getEnd().x + b*edge.getEnd().y) * e < 0)
				{	// OPTION 1: the center of the circle lies between the two endpoints
					collision = INTERSECT;
				}
				else
				{	// the center of the circle does not lie between the two endpoints
					if ((edge.getStart().x - centerX) * (edge.getStart().x - centerX) + (edge.getStart().y - centerY) * (edge.getStart().y - centerY)
							< futurePosition.getZ() * futurePosition.getZ())
					{	// OPTION 2: distance from endpoint to center of circle is less than the radius
						collision = START_VERTEX;
					}
					else if ((edge.getEnd().x - centerX) * (edge.getEnd().x - centerX) + (edge.getEnd().y - centerY) * (edge.getEnd().y - centerY)
							< futurePosition.getZ() * futurePosition.getZ())
					{	// OPTION 3: distance from endpoint to center of circle is less than the radius
						collision = END_VERTEX;
					}
				}
			}
			else
			{
				// check to see if a line drawn from the center of the sprite to its end vector intersects 
				tempLine.setEndpoints(sprite.getPosition().getX(), sprite.getPosition().getY(), centerX, centerY);
				if (Collision.intersectSegments(tempLine, edge, null))
				{	// OPTION 1: a line drawn from the center of the sprite to its end vector intersects
					collision = INTERSECT;
				}
			}
			
			// allow the sprite to bounce off of the edge
			if (collision != NONE)
			{	// only bounce when the speed points against the edge's direction
				// Cross product of speed and edge direction. Only a sprite moving against the
				// edge's winding bounces. For edge direction (1,0), speed (0,-1) gives -1 and
				// bounces, while (0,1) does not.
				if ((sprite.getSpeedY()*(edge.getEnd().x - edge.getStart().x) - (edge.getEnd().y - edge.getStart().y)*sprite.getSpeedX()) < 0)
				{	// reflect the speed about the edge: keep its projection on the edge direction and mirror the rest
					double speedX = sprite.getSpeedX();
					double speedY = sprite.getSpeedY();
					// (B, -A) is the reversed edge direction. The sign cancels because the
					// direction is used twice.
					double dirX = edge.lineB;
					double dirY = -edge.lineA;
					double unitX = dirX / Math.hypot(dirX, dirY);
					double unitY = dirY / Math.hypot(dirX, dirY);
					double projX = (speedX*unitX + speedY*unitY) * unitX;
					double projY = unitY * (unitX*speedX + speedY*unitY);
					// Result is 2 * projection - speed. For a horizontal edge, speed (3,-4)
					// becomes (3,4).
					sprite.setSpeed((float) (projX - (speedX - projX)),
								(float) (projY - (speedY - projY)));
					// Returns on the first bounce, so the remaining edges are not tested this
					// frame.
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns whether a line segment intersects a circle on the Euclidian plane.  It first 
	 * calculates the distance from the center of the circle to the infinite line test.  If this 
	 * distance is less than the radius of the circle, then it then checks to see if the center 
	 * point of the circle lies in the region between the two endpoints of the line.  If neither 
	 * of these are true, it then checks to see if either of the line segment's two endpoints lie 
	 * within the radius of the circle.
	 * @param circle	the circle to test intersections against
	 * @param line		the line to test for intersections against
	 * @return			whether or not this line segment intersects the given circle
	 */
	public static boolean intersectsCircle(Vector3 circle, Line line)
	{
		// the circle's center and radius
		float centerX = circle.getX();
		float centerY = circle.getY();
		if (Collision.distanceToLine(centerX, centerY, line) < circle.getZ())
		{	// test to see if the center of the circle lies between the two endpoints of the line:
			// its offsets from both endpoints, projected on the line, must have opposite signs
			float a = line.getStart().x - line.getEnd().x;
			float b = line.getStart().y - line.getEnd().y;
			float c = -a;
			float e = c*centerX - b*centerY - line.getStart().x*c + line.getStart().y*b;
			// Strict comparisons throughout, so a circle that only touches the line or an endpoint
			// does not count.
			if ((c*centerX - b*centerY - c*line.getEnd().x + b*line.getEnd().y) * e < 0)
			{	// OPTION 1: the center of the circle lies between the two endpoints
				return true;
			}
			else
			{	// the center of the circle does not lie between the two endpoints
				if ((line.getStart().x - centerX) * (line.getStart().x - centerX) + (line.getStart().y - centerY) * (line.getStart().y - centerY)
						< circle.getZ() * circle.getZ())
				{	// OPTION 2: distance from endpoint to center of circle is less than the radius
					return true;
				}
				else if ((line.getEnd().x - centerX) * (line.getEnd().x - centerX) + (line.getEnd().y - centerY) * (line.getEnd().y - centerY)
						< circle.getZ() * circle.getZ())
				{	// OPTION 3: distance from endpoint to center of circle is less than the radius
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns the distance from a point to a line segment's line.
	 * @param x		the x value of the point
	 * @param y		the y value of the point
	 * @param line	the line segment to test against
	 * @return		the distance from the point to the line segment's line
	 */
	private static float distanceToLine(float x, float y, Line line)
	{
		// |Ax0 + By0 + C| / sqrt(A^2 + B^2)
		float a = line.lineA;
		float b = line.lineB;
		float c = line.lineC;
		// For a zero-length line A, B and C are all 0, giving NaN, so callers' less-than-radius
		// tests fail.
		return (float) (Math.abs(c + (a*x + b*y)) / Math.hypot(a, b));
	}
	
	/**
	 * Returns the area of the Euclidian plane enclosed by this polygon.
	 * @return		the area of this polygon
	 */
	public static float area(Polygon a)
	{
		float area = 0;
		for (int i = 0; i < a.size(); i++)
		{
			Line edge = a.getEdge(i);
			float x1 = edge.getStart().x;
			float y1 = edge.getStart().y;
			float x2 = edge.getEnd().x;
			float y2 = edge.getEnd().y;
			// Shoelace formula. The sign follows the winding. Unit square (0,0),(1,0),(1,1),(0,1)
			// gives 0 + 0 + 2 + 0 = 2, halved to 1.
			float val = (x1 - x2) * (y1 + y2);
			area += (val / 2);
		}
		return area;
	}
	
	/**
	 * Compares the x-values of two points.
	 * @param p1		one point
	 * @param p2		another point
	 * @return			whether or not the first point's x value is less than, equal to, or greater than 
	 * 					the second point's x value
	 */
	public static int compareX(Point2 p1, Point2 p2)
	{
		return sign(p1.x - p2.x);
	}
	
	/**
	 * Compares the y-values of two points.
	 * @param p1		one point
	 * @param p2		another point
	 * @return			whether or not the first point's y value is less than, equal to, or greater than 
	 * 					the second point's y value
	 */
	public static int compareY(Point2 p1, Point2 p2)
	{
		return sign(p1.y - p2.y);
	}
	
	/**
	 * Draws a portion of a bitmap to the canvas.
	 * @param canvas	the canvas to draw this bitmap to
	 * @param bitmap	the bitmap to draw to the canvas
	 * @param shape		the polygon under which the bitmap should be drawn
	 * @param x			the x offset of the bitmap
	 * @param y			the y offset of the bitmap
	 * @param paint		the brush to draws bitmaps with
	 */
	public static void drawClipped(Canvas canvas, Bitmap bitmap, Polygon shape, float x, float y, Paint paint)
	{
		// save and restore keep the clip from affecting later drawing on the canvas.
		canvas.save();
		// draw the bitmap
		shape.toPath().offset(x, y, tempPath);
		canvas.clipPath(tempPath);
		BitmapUtils.drawBitmap(canvas, bitmap, x, y, paint);
		canvas.restore();
	}
}
