/*
 * Runs gameplay for the current level in one of three modes chosen by level index. Each draw,
 * touch, start and begin call is passed on to SlashInput, SliceLevel or TimedLevel. enter picks
 * the mode and starts it. If a hint is shown, beginning the mode waits until the hint is tapped
 * away. Before the first enter, the mode is 0, which no switch handles, so draw and onTouch do
 * nothing.
 */
package com.solbelor.kheprislash.level;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.kheprislash.level2.LevelManager;

public final class ModeController {
    private SlashInput slashInput;

    private boolean showingHint;

    private int mode;

    private SliceLevel sliceLevel;

    private TimedLevel timedLevel;

    private HintOverlay hint;

    public ModeController(Context context) {
        this.slashInput = new SlashInput(context);
        
        this.sliceLevel = new SliceLevel();

        this.timedLevel = new TimedLevel();

        hint = new HintOverlay();
    }

    public final void enter(boolean showHint) {
        int index = LevelManager.getCurrentIndex();

        // Indexes 23 and 71 use SliceLevel, and 47 and 95 use TimedLevel. Every other index, for
        // example 5, uses SlashInput.
        if (index == 23 || index == 71) {
            this.mode = 2;
        } else if (index == 47 || index == 95) {
            this.mode = 3;
        } else {
            this.mode = 1;
        }

        // start prepares the mode. begin is held back in beginMode so that a hint can delay it.
        switch (this.mode) {
        case 1:
            this.slashInput.start();
            break;
        case 2:
            this.sliceLevel.start();
            break;
        case 3:
            this.timedLevel.start();
            break;
        }

        if (!showHint) {
            showingHint = false;
        } else {
            // A hint shows only when the caller asks for one and the index is 0, 5, 8, 16, 23 or
            // 47. For example, index 71 never shows one.
            if (index == 23 || index == 47 || index == 5 || index == 8 || index == 16
                    || index == 0) {
                showingHint = true;
                hint.loadIcon();
            } else {
                showingHint = false;
            }
        }

        // Without a hint the mode begins at once. With a hint, it begins when the hint is
        // dismissed in onTouch.
        if (!this.showingHint) {
            this.beginMode();
        }
    }

    /**
     * Only the SlashInput mode has anything to stop. The other modes ignore this call.
     */
    public final void update() {
        switch (this.mode) {
        case 1:
            this.slashInput.stop();
            break;
        }
    }

    private void beginMode() {
        switch (this.mode) {
        case 1:
            this.slashInput.begin();
            break;
            
        case 2:
            this.sliceLevel.begin();
            break;
        case 3:
            this.timedLevel.begin();
            break;
        }
    }

    public final void draw(Canvas g) {
        switch (this.mode) {
        case 1:
            this.slashInput.draw(g);
            break;
        case 2:
            this.sliceLevel.draw(g);
            break;
        case 3:
            this.timedLevel.draw(g);
            break;
        }

        // The hint is drawn after the mode, so it covers the board.
        if (this.showingHint) {
            hint.drawHint(g);
        }
    }

    public final void onTouch(MotionEvent event) {
        if (showingHint) {
            // Only the finger lifting dismisses the hint. That tap's down, move and up events
            // never reach the mode.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.beginMode();
                this.showingHint = false;
            }
        } else {
            switch (this.mode) {
            case 1:
                this.slashInput.onTouch(event);
                break;
            case 2:
                this.sliceLevel.onTouch(event);
                break;
            case 3:
                this.timedLevel.onTouch(event);
                break;
            }
        }
    }
}
