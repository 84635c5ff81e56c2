/*
 * Tappable projectile that travels in a straight line from a launch point toward a target,
 * animating through three move frames, optionally inside a bubble. launch sets the start, the
 * target and a velocity of fixed length. draw, called once per frame, runs update when play is not
 * frozen and then paints. In phase 1 the missile moves, and becomes inactive again once it has
 * travelled past the start-to-target distance. A tap that moves it to phase 2 makes it fade out by
 * 10 alpha per frame before it resets.
 */
package com.solbelor.kheprislash.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;
import android.view.MotionEvent;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class Missile {
    /**
     * Size of the source move frame; the missile is drawn at half of it.
     */
    private float width;
    private float height;
    private int frameIndex;
    private int frameCounter;

    private float startX;
    private float startY;
    private float targetX;
    private float targetY;

    private float x;
    private float y;
    private float velocityX;
    private float velocityY;

    /**
     * Radians from atan2(velocityX, velocityY), i.e. measured from the downward axis; draw
     * converts it to degrees.
     */
    private float angle;
    private RectF bounds;
    private boolean active;
    private boolean bubbled;
    private boolean exploding;
    private int explodeFrame;
    private RectF touchArea;

    private int phase; // 1 moving, 2 die
    /**
     * Opacity for the fading phase-2 image, 255 at launch.
     */
    private int alpha;

    public Missile() {
        width = BitmapCache.khepriMoveFrames[0].getWidth();
        height = BitmapCache.khepriMoveFrames[0].getHeight();
        // Half-size box whose top-left corner, not centre, is the missile's (x, y).
        bounds = new RectF(0, 0, width / 2, height / 2);
        touchArea = new RectF();
        reset();
    }

    /**
     * Marks the missile inactive so draw skips it until the next launch; bounds and velocity are
     * left as they were.
     */
    public final void reset() {
        frameIndex = 0;
        frameCounter = 0;
        x = 0;
        y = 0;
        phase = 1;
        alpha = 0;
        active = false;
        bubbled = false;
        exploding = false;
        explodeFrame = 0;
    }

    public final void launch(float startX, float startY, float targetX, float targetY,
                             boolean bubbled) {
        active = true;
        x = startX;
        y = startY;
        bounds.offsetTo(x, y);

        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        // The path length used both for normalising the velocity and for the end test in update.
        float d = distance(this.startX, this.startY, this.targetX, this.targetY);
        float speed = 10;
        this.bubbled = bubbled;
        // A bubbled launch moves at 5 instead of 10 pixels per frame (unscaled) and carries a
        // bubble.
        if (bubbled) {
            speed = 5;

        }
        // For example, start (0, 0), target (30, 40), d = 50 and speed 10 give velocity (6, 8).
        velocityX = speed * (this.targetX - this.startX) / d;
        velocityY = speed * (this.targetY - this.startY) / d;
        // For velocity (6, 8) this is about 0.64 rad, roughly 37 degrees of canvas rotation.
        angle = (float) Math.atan2(velocityX, velocityY);
        alpha = 255;
        phase = 1;
        exploding = false;
        explodeFrame = 0;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean onTouch(MotionEvent e) {
        // Only moving missiles take taps, so a fading one ignores further touches.
        if (phase != 1) {
            return false;
        }
        float x = e.getX();
        float y = e.getY();
        // Only ACTION_DOWN inside the touch area, bounds grown by a fifth, counts. A bubbled
        // missile needs two taps: the first breaks the bubble and the second starts the fade.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchArea.set(bounds);
            // Negative insets grow each side by a fifth of the full frame size. With a frame 100
            // wide, bounds are 50 wide and the touch area is 90.
            touchArea.inset(-width / 5, -height / 5);
            if (touchArea.contains(x, y)) {
                if (bubbled) {
                    explodeFrame = 0;
                    exploding = true;
                    bubbled = false;
                    SoundPlayer.playKhepriChange();
                } else {
                    phase = 2;
                    SoundPlayer.playPress();
                }

                // true tells the caller the touch was consumed by this missile.
                return true;
            }
        }
        return false;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return FloatMath.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    public final void draw(Canvas g) {
        // Drawing drives movement. While play is frozen the missile is still drawn but does
        // not move.
        if (!BitmapCache.frozen && active) {
            update();
        }
        if (active) {
            switch (phase) {
                case 1: /* move */
                    g.save();
                    g.rotate((float) (angle * 180 / Math.PI),
                            bounds.centerX(), bounds.centerY());
                    BitmapUtils.drawBitmap(g,
                            BitmapCache.khepriMoveFrames[frameIndex], bounds, null);
                    if (bubbled) {
                        if (!exploding) {
                            BitmapUtils.drawBitmap(g, BitmapCache.khepriBubble,
                                    bounds, null);
                        } else {
                            explodeFrame++;
                            if (explodeFrame < 12) {

                                BitmapUtils
                                        .drawBitmap(
                                                g,
                                                BitmapCache.bubbleBreakFrames[explodeFrame / 4],
                                                bounds, null);
                            } else {
                                bubbled = false;
                            }
                        }
                    }
                    g.restore();
                    break;
                // The clue image is shifted left 40 and up 10 scaled pixels and drawn at full
                // opacity; only the rotated die image uses the fading alpha.
                case 2: /* die */

                    Paint p = new Paint();
                    p.setAlpha(alpha);
                    RectF dieClueBounds = new RectF(bounds);
                    dieClueBounds.offset(-40 * BitmapCache.scaleX, -10 * BitmapCache.scaleY);
                    BitmapUtils.drawBitmap(g, BitmapCache.dieClue, dieClueBounds,
                            null);
                    g.save();
                    g.rotate((float) (angle * 180 / Math.PI),
                            bounds.centerX(), bounds.centerY());
                    BitmapUtils.drawBitmap(g, BitmapCache.khepriMoveDie,
                            bounds, p);
                    g.restore();
                    break;
            }
        }
    }

    /**
     * Advances one step: movement and frame cycling in phase 1, fading in phase 2.
     */
    private void update() {
        switch (phase) {
            case 1:
                if (frameCounter++ % 2 == 0) {
                    frameIndex = (frameIndex + 1) % 3;
                }
                x += velocityX;
                y += velocityY;
                bounds.offsetTo(x, y);
                // Stops once the missile is farther from either end than the whole path. Tracing
                // start (0, 0), target (30, 40) and velocity (6, 8): after 5 steps it is at (30,
                // 40) with 50 not above 50, and the 6th step to (36, 48) gives 60, so it resets.
                if ((distance(x, y, startX, startY) > distance(startX, startY,
                        targetX, targetY))
                        || (distance(x, y, targetX, targetY) > distance(startX,
                        startY, targetX, targetY))) {
                    reset();
                }
                break;
            case 2:
                // Alpha falls 255, 245, …, 5, then -5 is clamped to 0, so the reset comes on the
                // 26th update.
                alpha -= 10;
                if (alpha < 0) {
                    alpha = 0;
                }
                if (alpha == 0) {
                    reset();
                }
                break;
        }
    }

}
