/*
 * Cycles through the first three move frames at a fixed point, advancing one frame on every second
 * draw call while state is 1. pause (state 2) jumps back to the first frame and holds it until
 * resume. draw both advances and paints, so calling it once per frame sets the pace.
 */
package com.solbelor.kheprislash.entity;

import android.graphics.Canvas;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class FrameAnimation {
    private int frameIndex;
    private int counter;
    private float x;
    private float y;
    private int state; // 2 pause
    public FrameAnimation() {
        reset();
    }
    public final void reset() {
        frameIndex = 0;
        counter = 0;
        x = 0;
        y = 0;
        state = 1;
    }
    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
    public final void pause() {
        state = 2;
        frameIndex = 0;
    }
    public final void resume() {
        state = 1;
    }
    public final void draw(Canvas g) {
        switch (state) {
            case 1:
                // The counter values 0, 2, 4 advance the frame, while 1, 3 repeat it.
                if (counter++ % 2 == 0) {
                    frameIndex = (frameIndex + 1) % 3;
                }
                break;
            case 2:
                break;
        }
        BitmapUtils.drawBitmap(g, BitmapCache.khepriMoveFrames[frameIndex], x, y, null);
    }
}
