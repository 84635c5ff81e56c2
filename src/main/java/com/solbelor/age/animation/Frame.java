/*
 * Pairs a bitmap with how many draw calls it is shown; both fields are public and unchecked.
 */
package com.solbelor.age.animation;

import android.graphics.Bitmap;

/**
 * One animation image and the number of draw calls it stays on screen.
 */
public final class Frame {
	public Bitmap bitmap;
	public int count;

	public Frame(Bitmap bitmap, int count) {
		this.bitmap = bitmap;
		this.count = count;
	}
}
