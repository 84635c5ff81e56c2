/*
 * Floating target at speed level 2 (factor 10), with radius 40 times the vertical scale.
 */
package com.solbelor.kheprislash.entity;

import com.solbelor.kheprislash.cache.BitmapCache;

public final class BasicSprite extends FloatingSprite {
    public BasicSprite(float startX, float startY) {
        super(2, BitmapCache.khepriBig, 40 * BitmapCache.scaleY, startX, startY);
    }
}
