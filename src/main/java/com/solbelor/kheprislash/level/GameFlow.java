/*
 * Drives the whole game screen flow as a static state machine kept in the int state. The open,
 * show, start and close methods set a new state and start the matching screen's animation. draw
 * runs each frame: it paints the screens for the current state and moves to the next state once an
 * animation reports it has finished. onTouch sends each touch only to the screen that owns the
 * current state. While loading runs, paused stays set, and draw polls GameManager.ready before
 * entering gameplay. init must run before any other method, because every other method uses the
 * screens and activity it builds.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.flow.GameManager;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.widget.ButtonAssets;

public final class GameFlow {
    public static TransitionScreen titleScreen;

    public static MainMenuScreen menuScreen;

    public static StageSelectScreen playScreen;

    public static ModeController gameScreen;

    public static LevelScreen resultScreen;

    public static SlidePanel pausePanel;

    /**
     * Selects which screens draw and which take touches. The public methods set it, and draw moves
     * it on when a slide or scroll finishes.
     */
    private static int state;

    /**
     * Set while GameManager loads. draw checks GameManager.ready only in states 6 and 10, and
     * clears this flag once loading is ready.
     */
    private static boolean paused;

    private static GameActivity activity;

    private static boolean showHint;

    public static void init(GameActivity a) {
        activity = a;
        titleScreen = new TransitionScreen();
        menuScreen = new MainMenuScreen(activity);
        playScreen = new StageSelectScreen();
        gameScreen = new ModeController(a.getApplicationContext());
        resultScreen = new LevelScreen(activity);
        pausePanel = new SlidePanel();
        // The flow starts on the title, which draws alone and whose buttons take touches.
        state = 1;
    }

    public static void openMenu() {
        titleScreen.startClose();
        state = 2;
        MainMenuScreen.updateSetTwoButton();
    }

    public static void openStageSelect(int stage) {
        state = 5;
        playScreen.selectStage(stage);
    }


    public static void beginTransition() {
        activity.hideAd();
        state = 6;
        paused = true;
        GameManager.startLoading();
    }

    /**
     * State 10 goes back to 9 and state 6 goes back to 5. Any other state keeps its value, but
     * paused is cleared in every case.
     */
    public static void endTransition() {
        activity.showAd();

        if (state == 10) {
            state = 9;
        } else {
            if (state == 6)
                state = 5;
        }
        paused = false;
    }

    /**
     * In state 8 the result draws over the game. When it settles, draw moves to 9 and saves
     * progress once.
     */
    public static void showResult(int i) {
        activity.showAd();
        state = 8;
        resultScreen.setMode(i);
    }


    /**
     * In state 11 the stage select draws under the sliding result. Once the result is off screen,
     * the state becomes 5.
     */
    public static void closeResult() {
        state = 11;
        playScreen.reset();
        resultScreen.finish();
    }

    public static void startGameplay(boolean advanceLevel) {
        activity.hideAd();
        state = 10;
        // Kept until loading completes in draw, then passed to enter.
        showHint = advanceLevel;
        GameManager.startLoading();
        paused = true;
    }

    public static void openSetMenu() {
        state = 3;
        MainMenuScreen.updateSetTwoButton();
    }

    public static void openTitle() {
        state = 16;
        titleScreen.startSlide();
    }


    /**
     * The panel slides in during state 12, and only the panel takes touches then.
     */
    public static void openPausePanel() {
        activity.showBanner();
        activity.showAd();
        BitmapCache.frozen = true;
        pausePanel.begin();
        state = 12;
    }

    public static void resumeFromPause() {
        activity.hideAd();
        state = 13;
        pausePanel.retract();
    }

    /**
     * In state 14 the stage select draws over the game and the panel. Once it is fully on screen,
     * the state becomes 5.
     */
    public static void leavePausePanel() {
        state = 14;
        playScreen.hide();
        pausePanel.retract();
    }

    /**
     * States not listed here, such as those mid-animation, drop every touch.
     */
    public static void onTouch(MotionEvent event) {
        switch (state) {
        case 1:
            // the extra title buttons only take touches while they are shown
            ButtonAssets.playButton.onTouch(event);
            if (!BitmapCache.lowMemory) {
                ButtonAssets.rewardsButton.onTouch(event);
                ButtonAssets.gameboxButton.onTouch(event);
                ButtonAssets.moreButton.onTouch(event);
            }
            ButtonAssets.musicButton.onTouch(event);
            break;

        case 5:
            playScreen.onTouchEvent(event);
            break;

        case 9:
            resultScreen.onTouch(event);
            break;

        case 7:
            gameScreen.onTouch(event);
            break;

        case 12:
            pausePanel.onTouch(event);
            break;

        case 3:
            menuScreen.onTouchEvent(event);
            break;
        }
    }

    public static void draw(Canvas g) {
        // This check runs before the draw switch, so the frame that sees loading finish already
        // draws the state as entered gameplay.
        if (paused) {
            switch (state) {
            case 6:
                if (GameManager.ready) {
                    playScreen.show();
                    // This path always asks for the hint. The state 10 path below passes the flag
                    // stored by startGameplay instead.
                    gameScreen.enter(true);
                    paused = false;
                }
                break;

            case 10:
                if (GameManager.ready) {
                    resultScreen.finish();
                    gameScreen.enter(showHint);
                    paused = false;
                }
                break;
            }
        }

        switch (state) {
        case 1:
            titleScreen.draw(g);
            break;

        case 2:
            menuScreen.draw(g);
            titleScreen.draw(g);
            // Once the title has scrolled away, only the menu draws and takes touches.
            if (titleScreen.isScrolledLeft()) {
                state = 3;
            }
            break;

        case 3:
            menuScreen.draw(g);
            break;

        case 5:
            playScreen.draw(g);
            break;

        case 6:
            gameScreen.draw(g);
            playScreen.draw(g);
            // The game already draws under the stage select while it slides out. Once it is gone,
            // state 7 draws and touches only the game.
            if (playScreen.isOffscreen()) {
                state = 7;
            }
            break;

        case 7:
            gameScreen.draw(g);
            break;

        case 8:
            gameScreen.draw(g);
            resultScreen.draw(g);
            // Leaving state 8 at once makes the freeze, stop and saves below run a single time for
            // each result shown.
            if (resultScreen.isSettled()) {
                state = 9;
                BitmapCache.frozen = true;

                gameScreen.update();

                try {
                    LevelManager.getCurrentLevel().save(
                            activity.getApplicationContext());
                    // The following level is saved as well only when the index is below 95. For
                    // example, index 10 saves levels 10 and 11, while index 95 saves only itself.
                    if (LevelManager.getCurrentIndex() < 95)
                        LevelManager.getLevel(LevelManager.getCurrentIndex() + 1)
                                .save(activity.getApplicationContext());

                    AchievementManager.flushPendingValues(activity
                            .getApplicationContext());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            break;

        case 9:
            gameScreen.draw(g);
            resultScreen.draw(g);
            break;

        case 10:
            gameScreen.draw(g);
            resultScreen.draw(g);
            // The result slides off over the freshly entered game, and then play resumes in state
            // 7.
            if (resultScreen.isOffScreen()) {
                state = 7;
            }
            break;

        case 11:
            playScreen.draw(g);
            resultScreen.draw(g);
            if (resultScreen.isOffScreen()) {
                state = 5;
            }
            break;

        case 12:
            gameScreen.draw(g);
            pausePanel.draw(g);
            break;

        case 13:
            gameScreen.draw(g);
            pausePanel.draw(g);
            // Back in play once the panel has slid off screen. This clears the flag set in
            // openPausePanel.
            if (pausePanel.isClosed()) {
                state = 7;
                BitmapCache.frozen = false;
            }
            break;

        case 14:
            gameScreen.draw(g);
            pausePanel.draw(g);
            playScreen.draw(g);

            if (playScreen.isOnscreen()) {
                state = 5;
            }
            break;

        case 16:
            menuScreen.draw(g);
            titleScreen.draw(g);

            // The title slides back over the menu, and its buttons take touches again once it is
            // centered.
            if (titleScreen.isCentered())
                state = 1;
            break;
        }
    }

    /**
     * Maps the four states below to their next flow step. In any other state, calling it does
     * nothing.
     */
    public static void advance() {
        switch (state) {
        case 9:
            closeResult();
            break;

        case 7:
            openPausePanel();
            break;

        case 3:
            openTitle();
            break;

        case 5:
            openSetMenu();
            break;
        }
    }

    public static int currentState() {
        return state;
    }
}
