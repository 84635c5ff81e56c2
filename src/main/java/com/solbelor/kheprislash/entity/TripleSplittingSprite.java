/*
 * Slowest floating target (speed level 4, factor 6, radius 45 scaled) that, after a random delay,
 * splits into three SmallSprites in the blade manager's active targets. Its update runs the base
 * movement and then a three-state timer: state 1 waits for the delay, state 2 flashes and warns
 * for splitDuration calls, and state 3 is reached when the split happens and makes no further
 * changes. Each child receives this sprite's flags through copyStateTo.
 */
package com.solbelor.kheprislash.entity;

import android.graphics.Canvas;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.slash.BladeManager;

public final class TripleSplittingSprite extends FloatingSprite {
    private int state;
    private int splitDelay;
    private int timer;
    private int splitDuration;

    public TripleSplittingSprite(float startX, float startY) {
        super(4, BitmapCache.khepri3, 45 * BitmapCache.scaleY,
                startX, startY);

    }

    @Override
    public final void reset() {
        super.reset();
        state = 1;
        // Truncation gives 600 to 699 update calls before the warning phase starts.
        splitDelay = (int) (600 + 100 * Math.random());
        timer = 0;
        splitDuration = 100;
    }

    @Override
    public final void update(BladeManager blades) {

        if (BitmapCache.frozen) {
            return;
        }

        super.update(blades);
        switch (state) {
            case 1:
                // With the post-increment, a delay of 600 switches states on the 602nd call, when
                // timer is 601.
                if (timer++ > splitDelay) {
                    state = 2;
                    timer = 0;
                }
                break;
            case 2:
                if (timer++ > splitDuration) {
                    state = 3;
                    // Runs on the 102nd call of state 2. This sprite leaves the active list before
                    // three children are added at its centre, each with its own random heading.
                    blades.getActiveTargets().remove(this);
                    SmallSprite s1 = new SmallSprite(getX(), getY());
                    copyStateTo(s1);
                    blades.getActiveTargets().add(s1);

                    SmallSprite s2 = new SmallSprite(getX(), getY());
                    copyStateTo(s2);
                    blades.getActiveTargets().add(s2);

                    SmallSprite s3 = new SmallSprite(getX(), getY());
                    copyStateTo(s3);
                    blades.getActiveTargets().add(s3);

                    SoundPlayer.playKhepriChange();
                }
                // Below timer 80 a warning plays every 4th value, after that every 2nd, so the
                // rhythm quickens toward the split.
                if (timer < splitDuration * 4 / 5) {
                    if (timer % 4 == 0) {
                        SoundPlayer.playWarning();
                    }
                } else if (timer % 2 == 0) {
                    SoundPlayer.playWarning();
                }
                break;
        }
    }

    @Override
    protected final void drawBody(Canvas g) {
        // Unlike the base body and the two-way splitter, this body is drawn without rotation. Odd
        // timer values in state 2 show the flash image, giving an on-off blink each update.
        if ((state == 2) && (timer % 2 != 0)) {
            BitmapUtils.drawBitmap(g, BitmapCache.khepri3Flash, getX() - halfWidth, getY()
                    - halfHeight, null);
        } else {
            BitmapUtils.drawBitmap(g, BitmapCache.khepri3, getX() - halfWidth, getY()
                    - halfHeight, null);
        }
    }
}
