/*
 * One page of level buttons in a ScrollList, placed at the list's origin plus the page's own
 * offset. draw recomputes left and top from the list, then draws each button clipped to the page.
 * onTouch hit-tests against the last drawn position and forwards the event to every button.
 */
package com.solbelor.kheprislash.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Scroll item
 */
public final class ScrollItem {
	private float left;
	private float top;
	private float width;
	private float height;
	private float offsetX;
	private float offsetY;
	private ScrollList itemList;
	/**
	 * Raw list holding LevelButton objects; the loops cast each element back.
	 */
	private ArrayList buttons;

	public ScrollItem(final float pWidth, final float pHeight) {
		left = 0;
		top = 0;
		width = pWidth;
		height = pHeight;

		offsetX = 0;
		offsetY = 0;
		buttons = new ArrayList();
	}

	/**
	 * Keeps the width, the height and the owning list.
	 */
	public final void clear() {
		buttons.clear();
		left = 0;
		top = 0;

		offsetX = 0;
		offsetY = 0;
	}

	public final void addButton(final LevelButton button, final float offsetX,
			final float offsetY) {
		buttons.add(button);
		button.setScrollItem(this);
		button.setOffset(offsetX, offsetY);
	}

	public final void setItemList(final ScrollList pItemList) {
		itemList = pItemList;
	}

	public final void setOffsetY(final float value) {
		offsetX = 0;
		offsetY = value;
	}

	public final void scrollBy(final float value) {
		offsetY += value;
	}

	public final void setWidth(final float pWidth) {
		width = pWidth;
	}

	public final void setHeight(final float pHeight) {
		height = pHeight;
	}

	public final float getOffsetY() {
		return offsetY;
	}

	public final float getTop() {
		return top;
	}

	public final float getLeft() {
		return left;
	}

	public final void onTouch(MotionEvent event) {
		float x = event.getX();
		// y is truncated to a whole pixel; x is not.
		float y = (int) event.getY();

		// Edges count as outside: a touch exactly on the left or top edge is not forwarded.
		if (!(x <= left || x >= (left + width) || y <= top || y >= top
				+ height)) {
			for (Iterator it = buttons.iterator(); it.hasNext();) {
				LevelButton button = (LevelButton) it.next();
				button.onTouch(event);
			}
		}
	}

	public final void draw(final Canvas pCanvas) {
		// setItemList must have run first; ScrollList.addItem does this.
		left = itemList.getLeft() + offsetX;
		top = itemList.getTop() + offsetY;

		pCanvas.save();
		pCanvas.clipRect(left, top, left + width, top + height);

		for (Iterator it = buttons.iterator(); it.hasNext();) {
			LevelButton button = (LevelButton) it.next();

			button.draw(pCanvas);
		}
		pCanvas.restore();
	}
}
