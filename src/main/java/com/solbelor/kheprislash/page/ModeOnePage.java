/*
 * Sliding panel built from the eye frame sequences and eye half bitmaps in BitmapCache;
 * PageManager shows it as mode 1.
 */
package com.solbelor.kheprislash.page;

import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * Mode one page.
 */
public final class ModeOnePage extends SlidingPanel {
	public ModeOnePage() {
		super(BitmapCache.eyeSequence1, BitmapCache.eyeSequence2,
				BitmapCache.eyeSequence3, BitmapCache.eyeSequence4,
				BitmapCache.eyeSequence5, BitmapCache.eyesHalfL,
				BitmapCache.eyesHalfR);
	}
}
