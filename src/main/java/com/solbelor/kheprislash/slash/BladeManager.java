/*
 * Runs the slicing game on one polygon. slice finds where a swipe line crosses the current shape,
 * splits it at pairs of crossings, keeps the piece holding every active target and sends the other
 * piece off as a fading cut. limit holds the area of the shape kept so far, so each accepted piece
 * must be no larger than it. draw updates targets only after startCut, then paints the shape, the
 * fading cuts and the targets. reset restores the starting shape, area and targets from the stored
 * arrays.
 */
package com.solbelor.kheprislash.slash;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.kheprislash.entity.BasicSprite;
import com.solbelor.kheprislash.entity.FloatingSprite;
import com.solbelor.kheprislash.entity.SmallSprite;
import com.solbelor.kheprislash.entity.SplittingSprite;
import com.solbelor.kheprislash.entity.TripleSplittingSprite;
import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.IntersectionList;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.geometry.SlashEffect;

import java.util.ArrayList;
import java.util.LinkedList;

public final class BladeManager {
	
	/**The list of cuts drawn on the screen.**/
	private ArrayList cuts;
	/**The current outline of the slice shape.**/
	private SlashEffect shape;
	
	/**The targets upon it.**/
	private FloatingSprite[] targets;
	/**The targets still in play.**/
	private LinkedList activeTargets;
	
	/**The coordinates of the vertices.**/
	private final float[] xs, ys;
	/**The flags for the vertices.**/
	private final boolean[] flags;

	/**
	 * Area of the starting polygon; limit starts here and shrinks to the area of each kept piece.
	 */
	private final float fullArea;
	private float limit;
	
	private boolean cutting;
	private boolean active;
	
	private Bitmap texture;
	
	/**
	 * The blade manager controls the slicing mechanic and draws all
	 * the pieces along with the targets.
	 * 
	 * @param xs the X-coordinates of the initial shape.
	 * @param ys the Y-coordinates of the initial shape.
	 * @param flags the array representing slashability of each point.
	 * @param targetXs the array of X-coordinates for targets.
	 * @param targetYs the array of Y-coordinates for targets.
	*/
	public BladeManager(float[] xs, float[] ys, boolean[] flags,
						float[] targetXs, float[] targetYs, 
						int smallCount, int basicCount, int splittingCount, int tripleCount) {
		cuts = new ArrayList();
		// texture is still null here, so setTexture must rebuild the shape once a bitmap is ready.
		shape = new SlashEffect(texture, xs, ys, flags);
		
		// Targets are laid out by kind in the order small, basic, splitting, triple; targetXs and
		// targetYs need at least as many entries as the four counts together.
		targets = new FloatingSprite[smallCount + basicCount + splittingCount + tripleCount];
		activeTargets = new LinkedList();
		
		for (int i = 0; i < smallCount; i++) {
			targets[i] = new SmallSprite(targetXs[i], targetYs[i]);
			activeTargets.add(targets[i]);
		}
		for (int i = 0; i < basicCount; i++) {
			targets[i + smallCount] = new BasicSprite(targetXs[i + smallCount], targetYs[i + smallCount]);
			activeTargets.add(targets[i + smallCount]);
		}
		for (int i = 0; i < splittingCount; i++) {
			targets[i + smallCount + basicCount] = new SplittingSprite(targetXs[i + smallCount + basicCount], targetYs[i + smallCount + basicCount]);
			activeTargets.add(targets[i + smallCount + basicCount]);
		}
		for (int i = 0; i < tripleCount; i++) {
			targets[i + smallCount + basicCount + splittingCount] = new TripleSplittingSprite(targetXs[i + smallCount + basicCount + splittingCount], targetYs[i + smallCount + basicCount + splittingCount]);
			activeTargets.add(targets[i + smallCount + basicCount + splittingCount]);
		}
				
		this.xs = xs;
		this.ys = ys;
		this.flags = flags;		

		fullArea = Collision.area(shape.getShape());
		limit = fullArea;
		
		cutting = false;
		active = true;
	}
	
	public final void setTexture(Bitmap b) {
		texture = b;
		
		shape = new SlashEffect(texture, xs, ys, flags);
	}
	
	public final void release() {
		shape.recycle();
		texture = null;
	}
	
	public final void reset() {
		activeTargets.clear();
		for (FloatingSprite b: targets) {
			b.reset();
			activeTargets.add(b);
		}
		cuts.clear();
		shape = new SlashEffect(texture, xs, ys, flags);
		limit = fullArea;
		
		cutting = false;
		active = true;
	}

	public final void startCut() {
		cutting = true;
	}
	
	/**
	 * Returns 4 when the line crosses a flagged point (touchPoint gets that crossing), 3 when it
	 * misses the shape or would separate targets, 1 when one unpaired crossing is left, and 2 when
	 * every crossing was used.
	 */
	public final int slice(Line line, Point2 touchPoint) {
		IntersectionList intersections = Collision.findIntersections(line, shape.getShape());
		if (intersections.size() > 0) {
			for (int i = 0; i < intersections.size(); i++) {
				if (hitsPoint(intersections.getIndex(i))) {
					touchPoint.set(intersections.getPoint(i));
					return 4;
				}
			}
			// Crossings are consumed in pairs from the front: an accepted cut removes two, while a
			// pair giving a piece larger than limit removes one so the next pair is tried.
			while (intersections.size() > 1) {
				SlashEffect a = new SlashEffect(shape);
				SlashEffect b = new SlashEffect(shape);
				 if (Collision.slicePolygon(shape, intersections, a, b)) {
					float areaA = Collision.area(a.getShape());
					float areaB = Collision.area(b.getShape());					
					if (areaA > limit ||
						areaB > limit) {
						intersections.removeFirst();
					} else {
						boolean keepA = true;
						boolean keepB = true;
						// The first target picks the side: inside a keeps a, otherwise b. Any
						// later target on the other side clears both flags, so targets in a, a
						// keep a, while b, a rejects the cut. With no targets, a is kept.
						for (int i = 0; i < activeTargets.size(); i++) {
							if (Collision.containsPoint(((FloatingSprite) activeTargets.get(i)).getX(), 
									((FloatingSprite) activeTargets.get(i)).getY(), a.getShape())) {
								if (i == 0) {
									keepA = true;
								} else {
									if (!keepA) {
										keepA = false;
										keepB = false;
										break;
									}
								}
							} else {
								if (i == 0) {
									keepA = false;
								} else {
									if (keepA) {
										keepA = false;
										keepB = false;
										break;
									}
								}
							}
						}
						// The kept piece becomes the shape and its area the new limit; the other
						// piece is started and stored in cuts to fade out.
						if (keepA | keepB) {
							if (keepA) {
								cuts.add(b);
								b.start();
								shape = a;
								limit = areaA;
							} else {
								cuts.add(a);
								a.start();
								shape = b;
								limit = areaB;
							}
							intersections.removeFirst();
							intersections.removeFirst();
						} else {
							return 3;
						}
					}
				 } else {
					// a pair that cannot split the shape drops its first crossing too
					intersections.removeFirst();
				 }
			}
			if (intersections.size() == 1) {
				return 1;
			} else {
				return 2;
			}
		} else {
			return 3;
		}
	}
	
	public final float getFullArea() {
		return fullArea;
	}
	
	public final float getLimit() {
		return limit;
	}
	
	public final SlashEffect getShape() {
		return shape;
	}
	
	public final boolean hitsPoint(int index) {
		return shape.isFlagged(index);
	}
	
	public final LinkedList<FloatingSprite> getActiveTargets() {
		return activeTargets;
	}
	
	/**
	 * Picks index floor(random * size), so the list must hold at least one target.
	 */
	public final void strikeRandom() {
		int size = activeTargets.size();
		double r = Math.random() * size;
		int n = (int) r;
		((FloatingSprite) activeTargets.get(n)).startDying();
	}
	
	public final void stop() {
		active = false;
	}

	public final void draw(Canvas canvas) {
		if (active) {
			if (cutting) {
				FloatingSprite finishedSprite = null;
				// Only one finished target leaves per frame; when several finish together, the
				// last one found is removed and the rest wait for later frames.
				for (int i = 0; i < activeTargets.size(); i++) {
					FloatingSprite f = ((FloatingSprite) activeTargets.get(i));
					f.update(this);
					if (f.isFinished()) {
						finishedSprite = f;
					}
				}
				if (finishedSprite != null) {
					activeTargets.remove(finishedSprite);
				}
			}
			shape.draw(canvas);
			// Walking cuts from the end lets fully faded cuts be removed without skipping the next
			// entry.
			for (int i = cuts.size() - 1; i >= 0 ; i--) {
				SlashEffect c = ((SlashEffect) cuts.get(i));
				c.draw(canvas);
				if (c.getAlpha() == 0) {
					cuts.remove(c);
				}
			}
			for (FloatingSprite b: (LinkedList<FloatingSprite>) activeTargets) {
				b.draw(canvas);
			}
		}
	}
}
