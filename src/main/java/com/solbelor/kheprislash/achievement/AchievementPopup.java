/*
 * Slides a banner with an achievement title in from the right edge of the screen, holds it, then
 * slides it back out. reset computes screen positions from the BitmapCache scale factors, so it
 * must run before show; until then every position is zero. draw is called once per frame, and it
 * both moves the banner and paints it.
 */
package com.solbelor.kheprislash.achievement;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

public final class AchievementPopup {
    private static boolean  visible;
    private static int      timer;
    private static int      phase;
    private static int      rightX;
    private static int      leftX;
    private static int      topY;
    private static float    x;
    private static float    y;
    private static int      iconOffsetX;
    private static int      iconOffsetY;
    private static int      textOffsetX;
    private static int      textOffsetY;
    private static String   text;
    private static float    textSize;
    private static float        slideSpeed;
    
    public static void reset() {        
        AchievementPopup.visible= false;
        AchievementPopup.rightX= BitmapCache.screenWidth;
        // Every position and offset below is a fixed layout value multiplied by the screen scale.
        AchievementPopup.leftX= (int) (130.0f * BitmapCache.scaleX);
        AchievementPopup.topY= (int) (30.0f * BitmapCache.scaleY);
        AchievementPopup.iconOffsetX= (int) (-20.0f * BitmapCache.scaleX);
        AchievementPopup.iconOffsetY= 0;
        AchievementPopup.textOffsetX= (int) (100.0f * BitmapCache.scaleX);
        AchievementPopup.textOffsetY= (int) (80.0f * BitmapCache.scaleY);
        AchievementPopup.textSize= 50.0f * BitmapCache.scaleY;
        
        // Distance in pixels the banner moves on each draw call.
        AchievementPopup.slideSpeed= 20.0f * BitmapCache.scaleX;
    }
    
    /**
     * Calling this while the banner is showing restarts it from the right edge with the new title.
     */
    public static void show(final Achievement a) {
        AchievementPopup.text= a.title;
        
        AchievementPopup.visible= true;
        AchievementPopup.timer= 0;
        AchievementPopup.x= AchievementPopup.rightX;
        AchievementPopup.y= AchievementPopup.topY;
        AchievementPopup.phase= 1;
    }
    
    public static void draw(final Canvas canvas) {
        if (!AchievementPopup.visible)
            return;
            
        switch (AchievementPopup.phase) {
        case 1: {
            // Clamping to leftX makes the equality test below hit exactly once the banner arrives.
            AchievementPopup.x= ((AchievementPopup.x - AchievementPopup.slideSpeed < AchievementPopup.leftX) ? AchievementPopup.leftX : (AchievementPopup.x - AchievementPopup.slideSpeed));
            
            if (AchievementPopup.x == AchievementPopup.leftX) {
                // Wait a bit
                if (AchievementPopup.timer++ > 70) {
                    AchievementPopup.phase= 2;
                }
            }
            break;
        }
        case 2: {
            AchievementPopup.x= ((AchievementPopup.x + AchievementPopup.slideSpeed > AchievementPopup.rightX) ? AchievementPopup.rightX : (AchievementPopup.x + AchievementPopup.slideSpeed));
            
            if (AchievementPopup.x == AchievementPopup.rightX) {
            	// reset hides the banner, but the drawing below still runs once more at rightX in
            	// this frame.
            	reset();
            }
            break;
        }
        }       

        BitmapUtils.drawBitmap(canvas, BitmapCache.achievementNotice, AchievementPopup.x, AchievementPopup.y, null);
        BitmapUtils.drawBitmap(canvas, BitmapCache.achievementNoticeScroll, AchievementPopup.x + AchievementPopup.iconOffsetX, AchievementPopup.y + AchievementPopup.iconOffsetY, null);
        
        // A new Paint is created on every frame.
        final Paint paint = new Paint();
        paint.setTextSize(AchievementPopup.textSize);
        paint.setTypeface(BitmapCache.typeface);
        canvas.drawText(AchievementPopup.text, AchievementPopup.x + AchievementPopup.textOffsetX, AchievementPopup.y + AchievementPopup.textOffsetY, paint);
    }
}
