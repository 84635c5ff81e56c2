/*
 * Vertical pager of ScrollItem pages. addItem stacks the pages one list height apart, and dragging
 * shifts every page by the finger's movement. On release, a long swipe changes the selected page
 * and a short tap is forwarded to the pages. draw then moves all pages in steps of 60*scaleY until
 * the selected page's offset is 0.
 */
package com.solbelor.kheprislash.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.kheprislash.cache.BitmapCache;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollList {
	private float top;
	private float left;
	private float width;
	private float height;
	private int selected;
	private float prevX;
	private float prevY;
	private float downX;
	private float downY;
	private boolean snapping;
	private ArrayList items;

	public ScrollList(float x, float y, float pWidth, float pHeight) {
		left = x;
		top = y;
		width = pWidth;
		height = pHeight;
		items = new ArrayList();
		selected = 0;
		snapping = false;
	}

	/**
	 * Clear all items.
	 */
	public final void clear() {
		items.clear();
		selected = 0;
	}

	/**
	 * Add a ScrollItem item.
	 */
	public final void addItem(final ScrollItem item) {
		item.setItemList(this);
		// Page i starts at offset i * height, so with a height of 400 the third page sits at 800.
		item.setOffsetY(items.size() * height);
		item.setWidth(width);
		item.setHeight(height);

		items.add(item);
	}

	/**
	 * Get the total number of items.
	 */
	public final int itemCount() {
		return items.size();
	}

	/**
	 * Get the currently selected item index
	 */
	public final int getSelectedIndex() {
		return selected;
	}

	public final float getLeft() {
		return left;
	}

	public final float getTop() {
		return top;
	}

	public final void onTouch(final MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			prevX = x;
			prevY = y;
			downX = x;
			downY = y;
			snapping = false;
			break;

		case MotionEvent.ACTION_UP:
			// Swiping up by more than 100*scaleY selects the next page and swiping down selects
			// the previous one, both clamped to the ends.
			if (y - downY < -100 * BitmapCache.scaleY) {
				selected++;

				if (selected > items.size() - 1) {
					selected = items.size() - 1;
				}
				snapping = true;
			} else if (y - downY > 100 * BitmapCache.scaleY) {
				selected--;

				selected = (selected < 0) ? 0 : selected;
				snapping = true;
			} else {
				// A short drag still snaps, which pulls the current page back into place.
				snapping = true;
			}

			// A tap is a release within 40*scaleY of the press and inside the list; only then do
			// the pages see the ACTION_UP.
			if (Math.abs(y - downY) < 40 * BitmapCache.scaleY
					&& x > left && x < left + width && y > top && y < top
					+ height) {
				for (Iterator it = items.iterator(); it.hasNext();) {
					ScrollItem item = (ScrollItem) it.next();
					item.onTouch(event);
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			for (Iterator it = items.iterator(); it.hasNext();) {
				ScrollItem item = (ScrollItem) it.next();

				item.scrollBy(y - prevY);

			}
			break;
		}

		// Storing the last point makes each ACTION_MOVE shift the pages by the change since the
		// previous event.
		prevX = x;
		prevY = y;
	}

	public final void draw(final Canvas canvas) {
		if (snapping) {
			float offset = 0.0F;
			// This reads items.get(selected), so the list needs an item whenever snapping is on.
			if (((ScrollItem) items.get(selected)).getOffsetY() < 0.0F) {
				offset = 60 * BitmapCache.scaleY;
			} else if (((ScrollItem) items.get(selected)).getOffsetY() > 0.0F) {
				offset = -60 * BitmapCache.scaleY;
			} else {
				offset = 0.0F;
			}

			for (Iterator it = items.iterator(); it.hasNext();) {
				ScrollItem item = (ScrollItem) it.next();
				item.scrollBy(offset);
			}

			// If the step overshot zero, the excess is undone; e.g. from -150 with scaleY = 1 the
			// steps give -90, -30, then 30, which is pulled back to 0.
			if (offset > 0) {
				if (((ScrollItem) items.get(selected)).getOffsetY() > 0) {
					float s = -((ScrollItem) items.get(selected)).getOffsetY();
					for (Iterator it = items.iterator(); it.hasNext();) {
						ScrollItem item = (ScrollItem) it.next();
						item.scrollBy(s);
					}
				}
			} else if (offset < 0) {
				if (((ScrollItem) items.get(selected)).getOffsetY() < 0) {
					float s = -((ScrollItem) items.get(selected)).getOffsetY();
					for (Iterator it = items.iterator(); it.hasNext();) {
						ScrollItem item = (ScrollItem) it.next();
						item.scrollBy(s);
					}
				}
			}
		}

		canvas.save();
		canvas.clipRect(left, top, left + width, top + height);

		for (Iterator it = items.iterator(); it.hasNext();) {
			ScrollItem item = (ScrollItem) it.next();
			item.draw(canvas);
		}
		canvas.restore();
	}
}
