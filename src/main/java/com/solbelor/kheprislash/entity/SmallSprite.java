/*
 * Fastest floating target: speed level 1 (factor 12), radius 30 times the vertical scale.
 */
package com.solbelor.kheprislash.entity;

import com.solbelor.kheprislash.cache.BitmapCache;

public final class SmallSprite extends FloatingSprite {
    public SmallSprite(float startX, float startY) {
        super(1, BitmapCache.khepriSmall, 30 * BitmapCache.scaleY, startX,
         startY);
    }
}
