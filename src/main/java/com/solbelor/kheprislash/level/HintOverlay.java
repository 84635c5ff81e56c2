/*
 * Draws a hint card over gameplay: a frame bitmap, the current level's instruction icon, and a few
 * lines of text for certain level indexes. loadIcon must run for the current level before
 * drawHint, or the icon drawn is missing or belongs to the last level loaded. All positions come
 * from base numbers multiplied by BitmapCache.scaleX and scaleY.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level2.LevelManager;

public final class HintOverlay {
    /**
     * These positions are static. Every instance shares them, and each new instance overwrites
     * them using the current scale.
     */
    private static int offsetY;
    private static int offsetX;
    private Bitmap icon;
    private static int textX;
    private static int textY;
    private Paint textPaint;
    
    public HintOverlay () {
        offsetX = (int) (10 * BitmapCache.scaleX);
        offsetY = (int) (40 * BitmapCache.scaleY);
 
        textX = (int) (40 * BitmapCache.scaleX);
        textY = (int) (70 * BitmapCache.scaleY);
        
                textPaint = new Paint();
                textPaint.setTextSize(50 * BitmapCache.scaleY);
                textPaint.setColor(Color.rgb(96, 48, 0));
                textPaint.setTypeface(BitmapCache.typeface);
    }

    public final void loadIcon() {
        // ModeController calls this only when it decides to show the hint.
        this.icon = LevelManager.getCurrentLevel().getInstructionBitmap();
    }

    public final void drawHint(Canvas g) {
        BitmapUtils.drawBitmap(g, BitmapCache.endPaperFrame, offsetX, offsetY, null);
        // At scale 1 the frame goes at (10, 40) and the icon at (50, 110).
        BitmapUtils.drawBitmap(g, this.icon, offsetX + textX, offsetY + textY, null);
        int i = LevelManager.getCurrentIndex();

        switch (i) {
         case 16:
            g.drawText("steel edge can't be", 70 * BitmapCache.scaleX, 200 * BitmapCache.scaleY, textPaint);
            g.drawText("slashed ", 70 * BitmapCache.scaleX, 240 * BitmapCache.scaleY, textPaint);
            break;
        case 23:
            g.drawText("slash the hotdog into ", 70 * BitmapCache.scaleX, 200 * BitmapCache.scaleY, textPaint);
            g.drawText("pieces as much  ", 70 * BitmapCache.scaleX, 240 * BitmapCache.scaleY, textPaint);
            g.drawText("as possible ", 70 * BitmapCache.scaleX, 280 * BitmapCache.scaleY, textPaint);
            break;
        case 8:
            g.drawText("some khepri would divide", 60 * BitmapCache.scaleX, 200 * BitmapCache.scaleY, textPaint);
            g.drawText("to several khepris after ", 60 * BitmapCache.scaleX, 240 * BitmapCache.scaleY, textPaint);
            g.drawText("a time", 60 * BitmapCache.scaleX, 280 * BitmapCache.scaleY, textPaint);
            break;
        case 47:
            g.drawText("press and kill the ", 70 * BitmapCache.scaleX, 200 * BitmapCache.scaleY, textPaint);
            g.drawText("khepri as much  ", 70 * BitmapCache.scaleX, 240 * BitmapCache.scaleY, textPaint);
            g.drawText("as possible ", 70 * BitmapCache.scaleX, 280 * BitmapCache.scaleY, textPaint);
            break;
        
        }

    
    }
}
