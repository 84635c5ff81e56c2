/*
 * Lays out and draws a menu of three sets and routes its touches. The constructor writes the
 * static slot and panel positions and places the shared ButtonAssets set buttons, so it must run
 * before draw or onTouchEvent reads their bounds. draw paints the background, three scrolls, the
 * set buttons with their number images, and a back button whose MainMenuClickListener opens the
 * title. onTouchEvent always forwards events to setOneButton and the back button, and gates the
 * other two set buttons on the lock state of levels 47 and 95.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ButtonAssets;
import com.solbelor.kheprislash.widget.TouchButton;

public final class MainMenuScreen {
    private static int slotOneX;
    private static int slotOneY;
    private static int slotThreeX;
    private static int slotThreeY;
    private static int slotTwoX;
    private static int slotTwoY;
    private static int panelX;
    private static int panelY;

    private GameActivity activity;
    private TouchButton backButton;
    private float offsetX;
    private float offsetY;

    public MainMenuScreen(GameActivity act)
    {
        this.activity = act;

        // These are static, so every instance overwrites the same values. Each scroll slot sits
        // 200 scaled units below the one before it; at scaleY 1 the three y values are 100, 300
        // and 500.
        slotOneX = (int)(10f * BitmapCache.scaleX);
        slotOneY = (int)(100f * BitmapCache.scaleY);
        slotTwoX = slotOneX;
        slotTwoY = (int)(slotOneY + 200f * BitmapCache.scaleY);
        slotThreeX = slotOneX;
        slotThreeY = (int)(slotTwoY + 200f * BitmapCache.scaleY);

        // panelX and panelY are used only to place the back button.
        panelX = (int)(175f * BitmapCache.scaleX);
        panelY = (int)(710f * BitmapCache.scaleY);
        // This is the inset of each number image from the top-left corner of its set button, in
        // scaled units.
        offsetX = 35f * BitmapCache.scaleX;
        offsetY = 10f * BitmapCache.scaleY;

        ButtonAssets.setOneButton.setPosition((int)(180f * BitmapCache.scaleX),(int)(115f * BitmapCache.scaleY));

        // setTwoButton is placed from setOneButton's bounds and setThreeButton from setTwoButton's, so
        // these three calls must stay in this order.
        ButtonAssets.setTwoButton.setPosition(ButtonAssets.setOneButton.bounds.left,ButtonAssets.setOneButton.bounds.bottom + 73f * BitmapCache.scaleY);

        ButtonAssets.setThreeButton.setPosition(ButtonAssets.setOneButton.bounds.left,ButtonAssets.setTwoButton.bounds.bottom + 83f * BitmapCache.scaleY);
        // setThreeButton always starts with the locked image here, and nothing in this file
        // changes it afterwards, unlike setTwoButton.
        ButtonAssets.setThreeButton.setImages(BitmapCache.setBtnLock,BitmapCache.setBtnLock);

        // The back button uses the same bitmap for both of its images.
        this.backButton = new TouchButton(BitmapCache.setBack,BitmapCache.setBack);

        this.backButton.setPosition(panelX,panelY);
        this.backButton.setHandler(new MainMenuClickListener(this));
    }

    /**
     * Chooses setTwoButton's image from the lock state of level 47, which StageSelectScreen gives
     * to a gear button.
     */
    public static void updateSetTwoButton()
    {
        if(LevelManager.isLevelLocked(47)) {
            ButtonAssets.setTwoButton.setImages(BitmapCache.setBtnLock,BitmapCache.setBtnLock);
        } else {
            ButtonAssets.setTwoButton.setImages(BitmapCache.setBtnUnlock,BitmapCache.setBtnUnlock);
        }
    }

    public final void draw(Canvas g)
    {
        BitmapUtils.drawBitmap(g,BitmapCache.startSetBg,BitmapCache.screenRect);

        BitmapUtils.drawBitmap(g,BitmapCache.scroll,slotOneX,slotOneY, null);

        BitmapUtils.drawBitmap(g,BitmapCache.scroll,slotTwoX,slotTwoY, null);

        BitmapUtils.drawBitmap(g,BitmapCache.scroll,slotThreeX,slotThreeY, null);

        ButtonAssets.setOneButton.draw(g);

        // Each number image is drawn after its button so that it appears on top of it.
        BitmapUtils.drawBitmap(g,BitmapCache.number1,ButtonAssets.setOneButton.bounds.left + offsetX,ButtonAssets.setOneButton.bounds.top + offsetY, null);

        ButtonAssets.setTwoButton.draw(g);

        // This repeats setTwoButton's 73-unit spacing instead of reading its bounds, so change both
        // together. number3 below is placed from setOneButton alone and does not follow setThreeButton.
        BitmapUtils.drawBitmap(g,BitmapCache.number2,ButtonAssets.setOneButton.bounds.left + offsetX,ButtonAssets.setOneButton.bounds.bottom + 73f * BitmapCache.scaleY + offsetY, null);

        ButtonAssets.setThreeButton.draw(g);

        // number3 sits 280 scaled units below setOneButton's bottom plus offsetY, and 5 scaled
        // units further right than the other two numbers.
        BitmapUtils.drawBitmap(g,BitmapCache.number3,ButtonAssets.setOneButton.bounds.left + offsetX + 5f * BitmapCache.scaleX,ButtonAssets.setOneButton.bounds.bottom + 280f * BitmapCache.scaleY + offsetY, null);

        this.backButton.draw(g);
    }

    /**
     * setOneButton and the back button always get the event. setTwoButton depends on
     * BitmapCache.initialized and level 47. setThreeButton reacts only while level 95 is unlocked.
     */
    public final void onTouchEvent(MotionEvent me)
    {
        ButtonAssets.setOneButton.onTouch(me);
        this.backButton.onTouch(me);
        // In this branch setTwoButton never receives onTouch. With level 47 unlocked, an
        // ACTION_DOWN inside its bounds requests the dialog. The strict comparisons exclude the
        // edges.
        if(BitmapCache.initialized) {
            if(!LevelManager.isLevelLocked(47)) {
                if(me.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = me.getX();
                    float y = me.getY();

                    if(x < ButtonAssets.setTwoButton.bounds.right && x > ButtonAssets.setTwoButton.bounds.left &&
                            y > ButtonAssets.setTwoButton.bounds.top && y < ButtonAssets.setTwoButton.bounds.bottom) {
                        activity.requestNewVersionDialog();
                    }
                }
            }
        } else {
            // In this branch a locked level 47 turns a press strictly inside setTwoButton into the
            // need-finish dialog and does not forward the touch to the button. Once level 47 is
            // unlocked, the button handles the event itself.
            if(LevelManager.getLevel(47).isLocked()) {
                if(me.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = me.getX();
                    float y = me.getY();

                    if(x < ButtonAssets.setTwoButton.bounds.right && x > ButtonAssets.setTwoButton.bounds.left &&
                            y > ButtonAssets.setTwoButton.bounds.top && y < ButtonAssets.setTwoButton.bounds.bottom) {
                        activity.showNeedFinishDialog();
                    }
                }
            } else {
                ButtonAssets.setTwoButton.onTouch(me);
            }
        }
        // Level 95 is the fourth gear index that StageSelectScreen builds (3 * 24 + 23).
        if(!LevelManager.isLevelLocked(95)) {
            ButtonAssets.setThreeButton.onTouch(me);
        }
    }
}
