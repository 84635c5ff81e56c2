/*
 * Target that, after a random delay, flashes and then replaces itself in the blade manager's
 * active targets with two SmallSprites that inherit its flags. update first applies the base
 * movement, then steps a three-state timer: state 1 waits, state 2 warns with sounds and a
 * flashing body, and state 3 is reached when the split happens and makes no further changes.
 * drawBody keeps its own spin angle and swaps the bitmap for the flash image on odd timer values
 * during state 2.
 */
package com.solbelor.kheprislash.entity;

import android.graphics.Canvas;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.slash.BladeManager;

public final class SplittingSprite extends FloatingSprite {
    private int state;
    private int splitDelay;
    private int timer;
    private int splitDuration;
    private float angle = 0f;

    public SplittingSprite(float startX, float startY) {
        super(3, BitmapCache.khepri2, 40 * BitmapCache.scaleY, startX, startY);
    }

    @Override
    public final void reset() {
        super.reset();
        state = 1;
        // Truncation gives a delay from 400 to 499 update calls.
        splitDelay = (int) (400 + 100 * Math.random());
        timer = 0;
        splitDuration = 100;
    }

    @Override
    public final void update(BladeManager blades) {

        // Keeps the split timers still while play is frozen, matching the base class.
        if (BitmapCache.frozen) {
            return;
        }

        super.update(blades);
        switch (state) {
            case 1:
                // The comparison uses the value before the increment, so with a delay of 400 the
                // switch happens on the 402nd call, when timer is 401.
                if (timer++ > splitDelay) {
                    state = 2;
                    timer = 0;
                }
                break;
            case 2:
                if (timer++ > splitDuration) {
                    state = 3;
                    // Split happens on the 102nd call of state 2. The children start at this
                    // sprite's centre with new random headings, and the sprite is removed from the
                    // active list before they are added.
                    blades.getActiveTargets().remove(this);
                    SmallSprite s1 = new SmallSprite(getX(), getY());
                    copyStateTo(s1);
                    blades.getActiveTargets().add(s1);

                    SmallSprite s2 = new SmallSprite(getX(), getY());
                    copyStateTo(s2);
                    blades.getActiveTargets().add(s2);

                    SoundPlayer.playKhepriChange();
                }
                // Warnings sound every 4th timer value below 80 (4/5 of 100), then every 2nd
                // value, so the beeps speed up just before the split.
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
        g.save();
        angle += 0.1;
        g.rotate((float) (angle * 180 / Math.PI),
                getX(), getY());
        if ((state == 2) && (timer % 2 != 0)) {
            BitmapUtils.drawBitmap(g, BitmapCache.khepri2Flash, getX()
                    - halfWidth, getY() - halfHeight, null);
        } else {
            BitmapUtils.drawBitmap(g, BitmapCache.khepri2, getX() - halfWidth, getY()
                    - halfHeight, null);
        }
        g.restore();
    }
}
