/*
 * Shows a vertically sliding level picker for one stage at a time. The constructor builds every
 * level button and gear button once, plus six empty pages. selectStage fills those pages with one
 * stage's block of buttons, placed on a fixed grid of two columns and four rows, and then loads
 * the pages into the ScrollList. draw advances the slide animation from state and offset, then
 * paints the whole screen shifted down by offset, with one page dot for each page.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.LevelButton;
import com.solbelor.kheprislash.widget.ScrollItem;
import com.solbelor.kheprislash.widget.ScrollList;
import com.solbelor.kheprislash.widget.TouchButton;

import java.util.ArrayList;

public final class StageSelectScreen {

    /**
     * This grid is shared by all pages: slot i sits in column i % 2 and row i / 2.
     */
    private static int[] slotX;
    private static int[] slotY;

    private ScrollList scrollList;
    private ArrayList itemSlots;
    private LevelButton[] levelButtons;
    private LevelButton[] gearButtons;

    private float offset;
    private float slideSpeed;
    /**
     * In state 2 the screen holds still. In state 1 draw slides offset down to 0 and then switches
     * to state 2. In state 3 it slides offset up to screenHeight and stays in state 3.
     */
    private int state;

    private int stage;

    private TouchButton closeButton;

    public StageSelectScreen()
    {
        initSlotPositions();
        this.closeButton = new TouchButton(BitmapCache.stageBack,BitmapCache.stageBack);
        this.closeButton.setPosition(170f * BitmapCache.scaleX,715f * BitmapCache.scaleY);
        this.closeButton.setHandler(new StageSelectBackListener(this));

        createLevelButtons();

        createGearButtons();

        createItemSlots();

        this.scrollList = new ScrollList(100f * BitmapCache.scaleX,
                BitmapCache.screenHeight / 9,300f * BitmapCache.scaleX,620f * BitmapCache.scaleY);

        this.reset();
    }

    public final void reset()
    {
        this.state = 2;
        this.offset = 0f;
        this.slideSpeed = 40f * BitmapCache.scaleY;
    }

    public final void selectStage(int stage)
    {
        this.stage = stage;

        // The same six ScrollItem objects are reused on every call, so clearing them first keeps
        // buttons from an earlier selectStage from piling up.
        for(int i = 0;i < 6;i++){
            ((ScrollItem)itemSlots.get(i)).clear();
        }

        // Each stage maps to a block of 46 level buttons and two gear buttons. Any stage number
        // other than 2 or 3 maps to block 0, the same block as stage 1.
        int levelRow = 0;

        switch(this.stage)
        {
            case 1 :
                levelRow = 0;
                break;
            case 2 :
                levelRow = 1;
                break;
            case 3 :
                levelRow = 2;
                break;
            default:
                levelRow = 0;
                break;
        }

        for(int i = 0; i < 8; i++){
            ((ScrollItem)itemSlots.get(0)).addButton(this.levelButtons[levelRow * 46 + i],slotX[i],slotY[i]);
        }

        for(int i = 0;i < 8;i++){
            ((ScrollItem)itemSlots.get(1)).addButton(this.levelButtons[levelRow * 46 + i + 8],slotX[i],slotY[i]);
        }

        // Pages 2 and 5 hold only seven level buttons and put a gear button in the last slot. For
        // block 0 the pages take buttons 0-7, 8-15, 16-22 plus gear 0, 23-30, 31-38, and 39-45
        // plus gear 1.
        for(int i = 0;i < 7;i++){
            ((ScrollItem)itemSlots.get(2)).addButton(this.levelButtons[levelRow * 46 + i + 16],slotX[i],slotY[i]);
        }
        ((ScrollItem)itemSlots.get(2)).addButton(this.gearButtons[levelRow * 2],slotX[7],slotY[7]);

        for(int i = 0;i < 8;i++){
            ((ScrollItem)itemSlots.get(3)).addButton(this.levelButtons[levelRow * 46 + i + 23],slotX[i],slotY[i]);
        }

        for(int i = 0;i < 8;i++){
            ((ScrollItem)itemSlots.get(4)).addButton(this.levelButtons[levelRow * 46 + i + 31],slotX[i],slotY[i]);
        }

        for(int i = 0;i < 7;i++){
            ((ScrollItem)itemSlots.get(5)).addButton(this.levelButtons[levelRow * 46 + i + 39],slotX[i],slotY[i]);
        }
        ((ScrollItem)itemSlots.get(5)).addButton(this.gearButtons[levelRow * 2 + 1],slotX[7],slotY[7]);

        // The list is cleared before the pages are added again, so repeated calls do not add the
        // six pages twice.
        this.scrollList.clear();
        this.scrollList.addItem(((ScrollItem)itemSlots.get(0)));
        this.scrollList.addItem(((ScrollItem)itemSlots.get(1)));
        this.scrollList.addItem(((ScrollItem)itemSlots.get(2)));
        this.scrollList.addItem(((ScrollItem)itemSlots.get(3)));
        this.scrollList.addItem(((ScrollItem)itemSlots.get(4)));
        this.scrollList.addItem(((ScrollItem)itemSlots.get(5)));
    }

    /**
     * Moves the screen one full height down and sets state 1, so draw then slides it up until
     * offset reaches 0.
     */
    public final void hide()
    {
        this.offset = BitmapCache.screenHeight;
        this.state = 1;
    }

    /**
     * Starts at offset 0 with state 3, so draw slides the screen down until offset is clamped at
     * screenHeight, at which point isOffscreen turns true.
     */
    public final void show()
    {
        this.offset = 0f;
        this.state = 3;
    }

    public final boolean isOffscreen()
    {
        return this.offset >= BitmapCache.screenHeight;
    }

    public final boolean isOnscreen()
    {
        return this.offset <= 0f;
    }

    public final void draw(Canvas g)
    {
        switch (this.state)
        {
            // Example at scaleY 1 and screenHeight 800: a slideSpeed of 40 brings offset from 800
            // to 0 in 20 frames. The clamp guarantees the exact 0 that the equality check needs.
            case 1:
                this.offset -= this.slideSpeed;
                if (this.offset < 0f)
                    this.offset = 0f;
                if (this.offset == 0f)
                    this.state = 2;
                break;
            case 3:
                this.offset += this.slideSpeed;
                if (this.offset > BitmapCache.screenHeight)
                    this.offset = BitmapCache.screenHeight;
                break;
        }

        g.save();
        // Everything below, including the close button, is drawn shifted by offset. onTouchEvent
        // does not apply this offset to events.
        g.translate(0,offset);

        BitmapUtils.drawBitmap(g,BitmapCache.endBg,BitmapCache.screenRect);

        BitmapUtils.drawBitmap(g,BitmapCache.stageBg,63f * BitmapCache.scaleX,38f * BitmapCache.scaleY,
                null);
        BitmapUtils.drawBitmap(g,BitmapCache.stageBgShadow,0f,0f, null);

        BitmapUtils.drawBitmap(g,BitmapCache.scroll01,110f * BitmapCache.scaleX,45f * BitmapCache.scaleY,
                null);

        // One background dot is drawn for each page, spaced 35 scaled units apart starting at y
        // 350. The filled dot drawn after the list marks getSelectedIndex on the same spacing.
        for(int i = 0;i < this.scrollList.itemCount();i++) {
            BitmapUtils.drawBitmap(g,BitmapCache.pageSelectDotBack,16f * BitmapCache.scaleX,350f * BitmapCache.scaleY + i * 35 * BitmapCache.scaleY,
                    null);
        }

        this.scrollList.draw(g);
        BitmapUtils.drawBitmap(g,BitmapCache.pageSelectDot,16f * BitmapCache.scaleX,350f * BitmapCache.scaleY + this.scrollList.getSelectedIndex() * 35 * BitmapCache.scaleY,
                null);

        this.closeButton.draw(g);
        g.restore();
    }

    public final void onTouchEvent(MotionEvent me)
    {
        // Events reach the list and the close button whatever the slide state is.
        this.scrollList.onTouch(me);
        this.closeButton.onTouch(me);
    }

    private static void initSlotPositions()
    {
        slotX = new int[8];
        slotY = new int[8];

        // Even slots take the left column at 50 and odd slots the right column at 200. Rows step
        // by 140 starting at 40, so at scale 1 slot 5 lands at (200, 320).
        for(int i = 0;i < 8; i++)
        {
            if (i % 2 == 0)
                slotX[i] = (int)(50f * BitmapCache.scaleX);
            else
                slotX[i] = (int)(200f * BitmapCache.scaleX);
        }

        for(int i = 0;i < 8; i++)
        {
            if (i / 2 == 0)
                slotY[i] = (int)(40f * BitmapCache.scaleY);
            else if (i / 2 == 1)
                slotY[i] = (int)(180f * BitmapCache.scaleY);
            else if (i / 2 == 2)
                slotY[i] = (int)(320f * BitmapCache.scaleY);
            else if (i / 2 == 3)
                slotY[i] = (int)(460f * BitmapCache.scaleY);
        }
    }

    private void createLevelButtons()
    {
        this.levelButtons = new LevelButton[LevelManager.levelCount];

        for(int i = 0;i < LevelManager.levelCount;i++)
        {
            // i/23 + i skips one index after every 23 buttons: buttons 0-22 get 0-22, buttons
            // 23-45 get 24-46, and button 46 gets 48. The skipped indices 23, 47, 71 and so on are
            // the ones the gear buttons take.
            int lvIndex = i/23 + i;
            this.levelButtons[i] = new LevelButton(BitmapCache.entryBtnBackDefault,
                    BitmapCache.entryBtnDefault,BitmapCache.entryBtnDefault,lvIndex);

            this.levelButtons[i].setHandler(new StageSelectLevelListener(this,lvIndex));
        }
    }

    private void createGearButtons()
    {
        this.gearButtons = new LevelButton[4];

        for (int i = 0;i < 4;i++)
        {
            // i * 24 + 23 gives 23, 47, 71 and 95, the indices that createLevelButtons skips.
            // MainMenuScreen checks the locks on 47 and 95.
            int lvIndex = i * 24 + 23;
            this.gearButtons[i] = new LevelButton(BitmapCache.bonusDark,
                    BitmapCache.bonusLight,BitmapCache.bonusLight,lvIndex);
            this.gearButtons[i].setHandler(new StageSelectGearListener(this,lvIndex));
        }
    }

    private void createItemSlots()
    {
        // Each page spans the full screen width and height.
        this.itemSlots = new ArrayList(6);
        for(int i = 0;i < 6;i++){
            this.itemSlots.add(new ScrollItem(BitmapCache.screenWidth,BitmapCache.screenHeight));
        }
    }
}
