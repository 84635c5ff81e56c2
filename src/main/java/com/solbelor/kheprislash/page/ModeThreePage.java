/*
 * Sliding panel built from the truth frame sequences and truth half bitmaps in BitmapCache;
 * PageManager shows it as mode 3 with ExitAction.
 */
package com.solbelor.kheprislash.page;

import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * Mode three page.
 */
public final class ModeThreePage extends SlidingPanel {
	public ModeThreePage() {
		super(BitmapCache.truthSequence1, BitmapCache.truthSequence2,
				BitmapCache.truthSequence3, BitmapCache.truthSequence4,
				BitmapCache.truthSequence5, BitmapCache.truthHalfL,
				BitmapCache.truthHalfR);
	}
}
