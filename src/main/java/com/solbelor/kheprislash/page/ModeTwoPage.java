/*
 * Sliding panel built from the lotus frame sequences and lotus half bitmaps in BitmapCache;
 * PageManager shows it as mode 2 with ResumeAction.
 */
package com.solbelor.kheprislash.page;

import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * Mode two page.
 */
public final class ModeTwoPage extends SlidingPanel {
	public ModeTwoPage() {
		super(BitmapCache.lotusSequence1, BitmapCache.lotusSequence2,
				BitmapCache.lotusSequence3, BitmapCache.lotusSequence4,
				BitmapCache.lotusSequence5, BitmapCache.lotusHalfL,
				BitmapCache.lotusHalfR);
	}
}
