/*
 * Base class for round targets that drift across the screen inside a bubble, get held or turned by
 * the blade shape, and play a break or explosion animation once killed. The constructor maps a
 * speed level to a speed factor and sizes the bounds from the radius. It then calls reset, which
 * puts the sprite at its start point with a random heading. Each frame a caller runs update, which
 * moves the sprite unless it keeps colliding. It also runs draw, which paints the sprite and also
 * advances the flash and death frame counters. update reads deathFrame to set finished, so a dying
 * sprite only finishes while draw keeps being called.
 */
package com.solbelor.kheprislash.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.FloatMath;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.Vector3;
import com.solbelor.kheprislash.slash.BladeManager;

public abstract class FloatingSprite {
    private final float startX;
    private final float startY;
    private float radius;
    private Bitmap bitmap;
    protected float halfWidth;
    protected float halfHeight;
    /**
     * Spin of the drawn body in radians, grown by 0.1 per draw call; separate from the movement
     * heading.
     */
    private float angle = 0f;
    private float speedX;
    private float speedY;
    /**
     * Pixels per frame before the screen scale factors are applied.
     */
    private final float speedFactor;
    /**
     * dead stops collision handling and swaps the bubble for its break animation; dying
     * additionally draws boom frames and leads to finished.
     */
    private boolean dead;
    private boolean dying;
    private boolean finished;
    private int deathFrame;
    private boolean highlighted;
    private RectF bounds;
    private Vector3 position;
    private boolean flashing;
    private int flashFrame;

    /**
     * Counts blade hits across frames; every fifth hit picks a new heading and the count restarts.
     */
    private int collisionCount;
    private RectF highlightBounds = new RectF();
    private RectF frameBounds;

    private boolean slowed;
    private boolean halved;

    /**
     * Speed levels 1 to 4 give factors 12, 10, 8 and 6, and any other level falls back to 12. For
     * example, level 3 gives 8 pixels per frame before scaling.
     */
    public FloatingSprite(int speed, Bitmap bitmap, float r, float startX,
                          float startY) {
        this.startX = startX;
        this.startY = startY;
        radius = r;
        this.bitmap = bitmap;
        switch (speed) {
            case 1:
                speedFactor = 12;
                break;
            case 2:
                speedFactor = 10;
                break;
            case 3:
                speedFactor = 8;
                break;
            case 4:
                speedFactor = 6;
                break;
            default:
                speedFactor = 12;
                break;
        }
        bounds = new RectF(0, 0, radius * 2, radius * 2);
        position = new Vector3(0, 0, radius);
        // Ratio of the bubble diameter to the bubble bitmap height, used to scale the break frames
        // to the drawn bubble. For example, radius 40 with a bubble 100 high gives 0.8, so a 120
        // wide frame is drawn 96 wide.
        float destSize = 2 * radius * 1f / BitmapCache.khepriBubble.getHeight();
        frameBounds = new RectF(0, 0, destSize
                * BitmapCache.bubbleBreakFrames[0].getWidth(), destSize
                * BitmapCache.bubbleBreakFrames[0].getHeight());
        // Integer division, so an odd width such as 81 gives 40.
        halfWidth = bitmap.getWidth() / 2;
        halfHeight = bitmap.getHeight() / 2;
        reset();
    }

    /**
     * Clears every status flag and picks a new heading with x from sin and y from cos, so an angle
     * of 0 sends the sprite straight down the screen.
     */
    public void reset() {
        setPosition(startX, startY);
        float angle = (float) (Math.random() * 2 * Math.PI);
        setSpeed(speedFactor * FloatMath.sin(angle) * BitmapCache.scaleX,
                speedFactor * FloatMath.cos(angle) * BitmapCache.scaleY);
        dead = false;
        deathFrame = 0;
        highlighted = false;
        flashing = false;
        flashFrame = 0;
        slowed = false;
        halved = false;
        dying = false;
        finished = false;

        collisionCount = 0;
    }

    /**
     * Moving through here keeps bounds centred on position and frameBounds sharing its top-left
     * corner; setting position directly would leave them behind.
     */
    private void setPosition(float x, float y) {
        position.setXY(x, y);
        bounds.offsetTo(position.getX() - radius, position.getY() - radius);
        frameBounds.offsetTo(bounds.left, bounds.top);
    }

    public final float getSpeedX() {
        return speedX;
    }

    public final float getSpeedY() {
        return speedY;
    }

    public final void setSpeed(float x, float y) {
        speedX = x;
        speedY = y;
    }

    public final float getX() {
        return position.getX();
    }

    public final float getY() {
        return position.getY();
    }

    public final Vector3 getPosition() {
        return position;
    }

    public final void kill() {
        dead = true;
        // Restarting at 0 makes the break or boom animation begin from its first frame.
        deathFrame = 0;
    }

    public final void startDying() {
        kill();
        dying = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    // ---------------- behavior---------------------

    public final boolean isOutOfBounds() {
        // Tests only the centre point, so a sprite half past an edge still counts as inside, and a
        // centre exactly on an edge is inside too.
        return position.getX() < 0 || position.getX() > BitmapCache.screenWidth
                || position.getY() < 0
                || position.getY() > BitmapCache.screenHeight;
    }

    public void update(BladeManager blades) {
        if (BitmapCache.frozen) {
            return;
        }

        // A dying sprite no longer moves; deathFrame is only raised by draw, so finished becomes
        // true once draw has pushed it past 12.
        if (dying) {
            if (deathFrame > 12) {
                finished = true;
            }
        } else {
            boolean moving = true;
            if (!dead) {
                // stays in place while still touching the blade after all retries
                moving = false;
                // Up to 10 checks per frame, and the first miss lets the sprite move.
                for (int i = 0; i < 10; i++) {
                    if (!Collision.collideCircle(this, blades.getShape().getShape())) {
                        moving = true;
                        break;
                    }
                    collisionCount++;

                    if (collisionCount == 5) {
                        // Keeps the current speed and only turns the heading: a speed of (3, 4)
                        // stays length 5 in a random direction.
                        float speed = (float) Math.hypot(speedX, speedY);
                        float angle = (float) (Math.random() * 2 * Math.PI);
                        speedX = FloatMath.cos(angle) * speed;
                        speedY = FloatMath.sin(angle) * speed;
                        collisionCount = 0;
                    }
                }
            }
            if (moving) {
                setPosition(position.getX() + speedX, position.getY() + speedY);
            }
        }

        // Runs even for dead or dying sprites once slowed is set, shrinking speed geometrically.
        // For example, 10 becomes 9.33, then 8.71.
        if (slowed) {
            speedX = speedX * 28 / 30;
            speedY = speedY * 28 / 30;

        }
    }

    public final void slow() {
        if (!dead) {
            slowed = true;
        }
    }

    /**
     * halved records only the most recent halve or double, and copyStateTo reads it.
     */
    public final void halveSpeed() {
        speedX /= 2;
        speedY /= 2;
        halved = true;
    }

    public final void doubleSpeed() {
        speedX *= 2;
        speedY *= 2;
        halved = false;
    }

    public final void highlight() {
        highlighted = true;
    }

    public final void unhighlight() {
        highlighted = false;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final void startFlash() {
        flashing = true;
        flashFrame = 0;
    }

    // -------------------------draw--------------------------

    public final void draw(Canvas g) {
        drawBody(g);
        if (!dead) {
            BitmapUtils.drawBitmap(g, BitmapCache.khepriBubble, bounds, null);
            if (highlighted) {
                highlightBounds.set(bounds);
                highlightBounds.inset(-10 * BitmapCache.scaleY, -10
                        * BitmapCache.scaleY);
                BitmapUtils.drawBitmap(g, BitmapCache.bubbleProtect,
                        highlightBounds, null);
            }
            if (flashing) {

                // The flash frame is drawn unscaled at the top-left of bounds, one frame per draw
                // call, and stops after the last frame.
                float left = bounds.left;
                float top = bounds.top;
                BitmapUtils.drawBitmap(g,
                        BitmapCache.protectFlashFrames[flashFrame], left, top,
                        null);
                flashFrame++;
                if (flashFrame > BitmapCache.protectFlashFrames.length - 1) {
                    flashing = false;
                }
            }
        } else {
            // Raised before drawing, so calls show indices 1 to 11, which map to break frames 0
            // (1–3), 1 (4–7) and 2 (8–11).
            deathFrame++;
            // dead animation
            if (deathFrame < 12) {

                BitmapUtils.drawBitmap(g,
                        BitmapCache.bubbleBreakFrames[deathFrame / 4],
                        frameBounds, null);
            }
        }
    }

    protected void drawBody(Canvas g) {
        g.save();
        // Canvas.rotate takes degrees, hence the radian-to-degree conversion around the sprite
        // centre.
        angle += 0.1;
        g.rotate((float) (angle * 180 / Math.PI), position.getX(),
                position.getY());
        if (dying) {
            // Steps to the next boom frame every two draw calls, centred using the first frame's
            // size.
            BitmapUtils.drawBitmap(g, BitmapCache.boomFrames[deathFrame / 2],
                    position.getX() - BitmapCache.boomFrames[0].getWidth() / 2,
                    position.getY() - BitmapCache.boomFrames[0].getHeight() / 2,
                    null);
        } else {
            BitmapUtils.drawBitmap(g, bitmap, position.getX() - halfWidth,
                    position.getY() - halfHeight, null);
        }
        g.restore();
    }

    /**
     * Used when one target splits into several. It copies display and status flags but not
     * position, speed or dying. A halved source halves the child's own freshly randomised speed.
     */
    protected final void copyStateTo(FloatingSprite target) {
        target.flashFrame = flashFrame;
        target.highlighted = highlighted;
        target.dead = dead;
        target.flashing = flashing;
        target.slowed = slowed;
        if (halved) {
            target.halveSpeed();
        }
    }
}
