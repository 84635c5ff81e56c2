/*
 * Wraps bitmaps into frames, and recycles the bitmaps of every frame array held in a static list
 * before clearing that list.
 */
package com.solbelor.age.animation;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class FrameCache {
	private static ArrayList cache = new ArrayList();

	public static Frame[] createFrames(Bitmap[] images) {
		int[] frameCount = new int[images.length];
		for (int i = 0; i < frameCount.length; i++) {
			// Count 2 puts each frame twice in a player's frame list, so at repeat 1 it stays on
			// screen for two draws.
			frameCount[i] = 2;
		}

		Frame[] frames = new Frame[images.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new Frame(images[i], frameCount[i]);
		}
		return frames;
	}

	public static void releaseAll() {
		for (int i = 0; i < cache.size(); i++) {
			Frame[] frames = (Frame[]) cache.get(i);
			for (int j = 0; j < frames.length; j++) {
				Frame frame = frames[j];
				if (frame.bitmap != null) {
					frame.bitmap.recycle();
					frame.bitmap = null;
				}
			}
		}
		cache.clear();
		System.gc();
	}
}
