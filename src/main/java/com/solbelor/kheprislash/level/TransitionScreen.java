/*
 * Draws the start screen layer, which is a background with two sparks and the menu buttons, and
 * animates it as two halves. In phase 1 the layer is drawn still. startSlide sets phase 2, in
 * which the left and right halves slide in from opposite sides until both offsets reach 0, and
 * then phase returns to 1. startClose sets phase 3, in which the halves move apart with no limit
 * while the slash effect is drawn over them. isCentered and isScrolledLeft report how far each
 * animation has gone.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.aim.Arrow;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.effect.SlashTrail;
import com.solbelor.kheprislash.widget.ButtonAssets;

public final class TransitionScreen {
    private int phase;
    private int scrollX1;
    private int scrollX2;
    /**
     * This is how many pixels each half moves per frame in phases 2 and 3.
     */
    private int scrollSpeed;

    private Arrow leftSpark;
    private Arrow rightSpark;

    private SlashTrail effects;

    public TransitionScreen()
    {
        ButtonAssets.playButton.setPosition((int)(150f * BitmapCache.scaleX),
                (int)(260f * BitmapCache.scaleY));

        // These buttons are placed only when lowMemory is false, the same condition under which
        // drawLayer draws them.
        if(!BitmapCache.lowMemory) {
            ButtonAssets.gameboxButton.setPosition((int)(20f * BitmapCache.scaleX),(int)(592f * BitmapCache.scaleY));
            // rewardsButton takes gameboxButton's top to share its row, so gameboxButton must be
            // positioned first.
            ButtonAssets.rewardsButton.setPosition((int)(330f * BitmapCache.scaleX),ButtonAssets.gameboxButton.bounds.top);
            ButtonAssets.moreButton.setPosition((int)(155f * BitmapCache.scaleX),(int)(675f * BitmapCache.scaleY));
        }

        ButtonAssets.musicButton.setPosition(185f * BitmapCache.scaleX, 755f * BitmapCache.scaleY);
        ButtonAssets.musicButton.setHandler(new SoundToggleListener(this));

        this.effects = new SlashTrail();
        this.leftSpark = new Arrow();
        this.rightSpark = new Arrow();
        // Phase 1 lets the screen draw still without first calling startSlide.
        this.phase = 1;
        this.leftSpark.moveTo(210f * BitmapCache.scaleX,330f * BitmapCache.scaleY, 60f * BitmapCache.scaleX, 600f * BitmapCache.scaleY);

        this.rightSpark.moveTo(380f * BitmapCache.scaleX, 600f * BitmapCache.scaleY, 240f * BitmapCache.scaleX, 330f * BitmapCache.scaleY);
    }

    public final void startSlide()
    {
        this.phase = 2;
        // Each half starts half a screen away from its place. At screenWidth 480 and scaleX 1,
        // scrollX1 starts at -240 and moves in by 20 per frame, reaching 0 after 12 frames.
        this.scrollX1 = -BitmapCache.screenWidth/2;
        this.scrollX2 = BitmapCache.screenWidth/2;
        this.scrollSpeed = (int)(20f * BitmapCache.scaleX);
        // The sparks are reset and given the same paths as in the constructor, so their motion replays
        // on every slide.
        this.leftSpark.reset();
        this.rightSpark.reset();

        this.leftSpark.moveTo(210f * BitmapCache.scaleX,330f * BitmapCache.scaleY, 60f * BitmapCache.scaleX, 600f * BitmapCache.scaleY);
        this.rightSpark.moveTo(380f * BitmapCache.scaleX, 600f * BitmapCache.scaleY, 240f * BitmapCache.scaleX, 330f * BitmapCache.scaleY);
    }

    public final void draw(Canvas g)
    {
        switch(this.phase)
        {
            case 1:
                drawLayer(g);
                break;
            case 2:
                g.save();
                g.translate(this.scrollX1,0);
                // The clip is set after the translate, so it is in shifted coordinates and moves
                // with the left half of the layer.
                g.clipRect(0,0,BitmapCache.screenWidth/2,BitmapCache.screenHeight);

                drawLayer(g);
                // The offset advances after drawing, so the clamped 0 is first drawn on the next
                // frame, once phase is back to 1.
                this.scrollX1 += this.scrollSpeed;
                if(this.scrollX1 >= 0)
                    this.scrollX1 = 0;
                g.restore();

                g.save();
                g.translate(this.scrollX2,0);
                g.clipRect(BitmapCache.screenWidth/2,0,BitmapCache.screenWidth,BitmapCache.screenHeight);

                drawLayer(g);
                this.scrollX2 -= this.scrollSpeed;
                if(this.scrollX2 <= 0)
                    this.scrollX2 = 0;
                g.restore();
                // Phase 1 resumes only when both halves are in place, the same test that
                // isCentered makes.
                if((this.scrollX1 == 0) && (this.scrollX2 == 0)){
                    this.phase = 1;
                }
                break;
            case 3:
                g.save();
                g.translate(this.scrollX1,0);
                g.clipRect(0,0,BitmapCache.screenWidth/2,BitmapCache.screenHeight);

                drawLayer(g);
                // In phase 3 neither offset is clamped, so the halves keep moving apart;
                // isScrolledLeft reports when the left half has moved past half a screen.
                this.scrollX1 -= this.scrollSpeed;
                g.restore();

                g.save();
                g.translate(this.scrollX2,0);
                g.clipRect(BitmapCache.screenWidth/2,0,BitmapCache.screenWidth,BitmapCache.screenHeight);
                drawLayer(g);
                this.scrollX2 += this.scrollSpeed;
                g.restore();

                this.effects.draw(g);
                break;
        }
    }

    private void drawLayer(Canvas g)
    {
        BitmapUtils.drawBitmap(g,BitmapCache.startBg,BitmapCache.screenRect);
        // Under lowMemory the sparks and three of the buttons are skipped, leaving only the
        // background, playButton and musicButton.
        if(!BitmapCache.lowMemory) {
            this.leftSpark.draw(g);
            this.rightSpark.draw(g);
        }

        ButtonAssets.playButton.draw(g);
        if(!BitmapCache.lowMemory) {
            ButtonAssets.gameboxButton.draw(g);
            ButtonAssets.rewardsButton.draw(g);
            ButtonAssets.moreButton.draw(g);
        }

        ButtonAssets.musicButton.draw(g);
    }

    public final boolean isScrolledLeft()
    {
        // This is true only once the left half has moved more than half a screen left. At
        // screenWidth 480 and a speed of 20, phase 3 passes -240 on the 13th frame, at -260.
        return this.scrollX1 < -BitmapCache.screenWidth/2;
    }

    public final boolean isCentered()
    {
        return (this.scrollX1 == 0) && (this.scrollX2 == 0);
    }

    public final void startClose()
    {
        this.effects.setTriangle(BitmapCache.screenWidth/2, BitmapCache.screenWidth/2, BitmapCache.screenHeight);
        this.phase = 3;
        // Both halves start joined at 0, so the split begins from the centred layer.
        this.scrollX1 = 0;
        this.scrollX2 = 0;
        this.scrollSpeed = (int)(20f * BitmapCache.scaleX);
    }
}
