/*
 * Draws and animates the pause panel with a per-phase step on each draw call. In phase 1 the paper
 * slides up from below the screen. In phase 2 the two scroll bitmaps spread apart to reveal it.
 * Phase 3 holds it open, and the buttons take touches. retract switches to phase 4, which closes
 * the edges, and phase 5 then slides the panel down. begin must be called before draw. Since the
 * movement is a fixed amount per call, the animation speed follows the frame rate.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.widget.TouchButton;

public final class SlidePanel {
    private float upperY;

    private float slideY;

    private float leftEdge;

    private float rightEdge;

    private float anchorX;

    private float lowerY;

    /**
     * Per-frame steps, clamp limits and edge targets, all scaled to the screen.
     */
    private float slideStep = 50 * BitmapCache.scaleY;

    private float edgeStep = 20 * BitmapCache.scaleX;

    private float minSlide = 250 * BitmapCache.scaleY;

    private float leftLimit = 10 * BitmapCache.scaleX;

    private float rightLimit = 430 * BitmapCache.scaleX;

    private float leftTarget = 205 * BitmapCache.scaleX;

    private float rightTarget = 235 * BitmapCache.scaleX;

    private float resumeOffsetX;

    private float resumeOffsetY;

    private float backOffsetX;

    private float backOffsetY;

    private TouchButton resumeButton;

    private TouchButton backButton;

    /**
     * Stays 0 until begin. In phase 0 and phase 3, draw only paints without moving anything.
     */
    private int phase;

    public SlidePanel() {
        this.resumeOffsetX = 50 * BitmapCache.scaleX;
        this.resumeOffsetY = 200 * BitmapCache.scaleY;
        this.backOffsetX = 250 * BitmapCache.scaleX;
        this.backOffsetY = 200 * BitmapCache.scaleY;

        this.resumeButton = new TouchButton(BitmapCache.pauseResumeUp,
                BitmapCache.pauseResumeDown);
        this.resumeButton.setHandler(new OpenListener(this));

        this.backButton = new TouchButton(BitmapCache.endBackUp,
                BitmapCache.endBackDown);
        this.backButton.setHandler(new CloseListener(this));
    }

    public final void begin() {
        SoundPlayer.playPaperOpen();
        // The edges start 30 scaled units apart, so the clip leaves only a thin strip of paper
        // visible.
        this.leftEdge = this.leftTarget;
        // The panel starts just below the screen, so isClosed is already true until the first
        // phase 1 step.
        this.slideY = BitmapCache.screenHeight;
        this.rightEdge = this.rightTarget;
        this.upperY = this.slideY;
        this.anchorX = 25 * BitmapCache.scaleX;
        this.lowerY = this.slideY;
        this.phase = 1;
    }

    public final void retract() {
        // From any phase, this goes straight to closing the edges. The slide down only begins once
        // both edges reach their targets.
        this.phase = 4;
    }

    public final boolean isClosed() {
        return this.slideY >= BitmapCache.screenHeight;
    }

    public final void draw(Canvas g) {
        switch (this.phase) {
        case 1:
            // The clamp stops exactly at minSlide. At scale 1 with a height of 780, the steps go
            // 780, 730 and so on down to 280, and the next 230 is clamped to 250.
            this.slideY = this.slideY - this.slideStep < this.minSlide ? this.minSlide
                    : this.slideY - this.slideStep;
            this.lowerY = this.slideY;
            this.upperY = this.slideY;
            this.resumeButton.setPosition(this.anchorX + this.resumeOffsetX,
                    this.lowerY + this.resumeOffsetY);
            this.backButton.setPosition(this.anchorX + this.backOffsetX,
                    this.lowerY + this.backOffsetY);

            // Exact comparison works because the clamp assigns minSlide itself.
            if (this.slideY == this.minSlide)
                this.phase = 2;
            break;
        case 2:
            // At scale 1 the left edge goes from 205 to 10 and the right from 235 to 430 in 10
            // steps. The last left step would reach 5 and the last right step 435, and both are
            // clamped.
            this.leftEdge = this.leftEdge - this.edgeStep < this.leftLimit ? this.leftLimit
                    : this.leftEdge - this.edgeStep;
            this.rightEdge = this.rightEdge + this.edgeStep > this.rightLimit ? this.rightLimit
                    : this.rightEdge + this.edgeStep;
            if ((this.leftEdge == this.leftLimit)
                    && (this.rightEdge == this.rightLimit))
                this.phase = 3;
            break;
        case 4:
            // This is the reverse of phase 2. The last steps would reach 210 and 230, and they are
            // clamped to 205 and 235.
            this.leftEdge = this.leftEdge + this.edgeStep > this.leftTarget ? this.leftTarget
                    : this.leftEdge + this.edgeStep;
            this.rightEdge = this.rightEdge - this.edgeStep < this.rightTarget ? this.rightTarget
                    : this.rightEdge - this.edgeStep;
            if ((this.leftEdge == this.leftTarget)
                    && (this.rightEdge == this.rightTarget))
                this.phase = 5;
            break;
        case 5:
            // Phase 5 has no end phase. slideY stays clamped at screenHeight, which is what
            // isClosed checks.
            this.slideY = this.slideY + this.slideStep > BitmapCache.screenHeight ? BitmapCache.screenHeight
                    : this.slideY + this.slideStep;
            this.lowerY = this.slideY;
            this.upperY = this.slideY;
            this.resumeButton.setPosition(this.anchorX + this.resumeOffsetX,
                    this.lowerY + this.resumeOffsetY);
            this.backButton.setPosition(this.anchorX + this.backOffsetX,
                    this.lowerY + this.backOffsetY);
            break;
        }

        // The paper and buttons are clipped to between the two edges, with offsets of 15 and 30.
        // The scroll bitmaps draw after the restore, so they are never clipped.
        g.save();
        g.clipRect(this.leftEdge + 15 * BitmapCache.scaleX, 0,
                this.rightEdge + 30 * BitmapCache.scaleX,
                BitmapCache.screenHeight);
        BitmapUtils.drawBitmap(g, BitmapCache.pausePaper, this.anchorX, this.lowerY,
                null);
        this.resumeButton.draw(g);
        this.backButton.draw(g);
        g.restore();

        BitmapUtils.drawBitmap(g, BitmapCache.pauseScroll, this.leftEdge, this.slideY,
                null);
        BitmapUtils.drawBitmap(g, BitmapCache.pauseScroll, this.rightEdge,
                this.upperY, null);
    }

    public final void onTouch(MotionEvent e) {
        // Buttons react only when the panel is fully open, so taps during the animation are
        // ignored.
        if (this.phase == 3) {
            this.resumeButton.onTouch(e);
            this.backButton.onTouch(e);
        }
    }
}
