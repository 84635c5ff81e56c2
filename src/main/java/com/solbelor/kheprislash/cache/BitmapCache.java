/*
 * Holds the game's bitmaps, animation frame arrays and typeface in public static fields, together
 * with the screen size and scale state that every screen reads. setScreenSize records the display
 * size and derives the two scale factors. loadImages reads those factors to decode and resize
 * images, so it has to run after setScreenSize. Each image field is passed to its loader along
 * with its current value and then overwritten by the result. Sprite sheets are decoded, split,
 * scaled and handed to recycle, and the tool animations are cut into Frame arrays from one
 * combined frame list.
 */
package com.solbelor.kheprislash.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solbelor.age.animation.Frame;
import com.solbelor.age.animation.FrameCache;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.slash.R;

/**
 * Only static members are declared, so all callers share a single copy of this state.
 */
public final class BitmapCache
{
    public static boolean initialized = false;
    /**
     * loadImages reads this flag to decide whether the final group of menu images is loaded at
     * all.
     */
    public static boolean lowMemory = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Both factors stay 0.0f until setScreenSize runs, and loadImages passes them to every scaled
     * loader, so calling it first hands zero factors to those loaders.
     */
    public static float scaleX;
    public static float scaleY;
    /**
     * This is null until setScreenSize builds it from the screen's full width and height.
     */
    public static Rect screenRect;
    /**
     * setScreenSize resets this flag to false each time the screen size is recorded.
     */
    public static boolean frozen = false;
    public static Bitmap startBg = null;
    public static Bitmap startPlayUp = null;
    public static Bitmap startPlayDown = null;
    public static Bitmap startRewardsUp = null;
    public static Bitmap startRewardsDown = null;
    public static Bitmap startGameboxUp = null;
    public static Bitmap startGameboxDown = null;
    public static Bitmap startMusicOn = null;
    public static Bitmap startMusicOff = null;
    public static Bitmap spark = null;
    public static Bitmap startSetBg = null;
    public static Bitmap scroll = null;
    public static Bitmap setBtnUnlock = null;
    public static Bitmap setBtnLock = null;
    public static Bitmap setBack = null;
    public static Bitmap number1 = null;
    public static Bitmap number2 = null;
    public static Bitmap number3 = null;
    public static Bitmap stageBg = null;
    public static Bitmap stageBgShadow = null;
    public static Bitmap pageSelectDot = null;
    public static Bitmap pageSelectDotBack = null;
    public static Bitmap stageMark = null;
    public static Bitmap stageMarkBack = null;
    public static Bitmap stageMarkYellow = null;
    public static Bitmap stageBack = null;
    public static Bitmap scroll01 = null;
    /**
     * loadImages replaces this typeface on each call.
     */
    public static Typeface typeface;
    public static Bitmap entryBtnBackDefault = null;
    public static Bitmap entryBtnDefault = null;
    public static Bitmap bonusDark = null;
    public static Bitmap bonusLight = null;
    public static Bitmap bonusHtUnlock = null;
    public static Bitmap bonusKhUnlock = null;
    public static Bitmap bonusBaUnlock = null;
    public static Bitmap gameBg = null;
    public static Bitmap gameBg2 = null;
    public static Bitmap gameBg3 = null;
    public static Bitmap codeLight = null;
    public static Bitmap hotdog = null;
    public static Bitmap banana = null;
    public static Bitmap khepriSmall = null;
    public static Bitmap khepriBig = null;
    public static Bitmap khepri2 = null;
    public static Bitmap khepri2Flash = null;
    public static Bitmap khepri3 = null;
    public static Bitmap khepri3Flash = null;
    /**
     * The Bitmap[] fields hold frame lists from loadFrames or from split sheets, in the order
     * those helpers return them.
     */
    public static Bitmap[] boomFrames = null;
    public static Bitmap khepriBubble = null;
    public static Bitmap[] bubbleBreakFrames = null;
    public static Bitmap bubbleProtect = null;
    public static Bitmap[] protectFlashFrames = null;
    public static Bitmap[] steelFlashFrames = null;
    public static Bitmap khepriMoveDie = null;
    public static Bitmap dieClue = null;
    public static Bitmap cooper = null;
    public static Bitmap cooperBack = null;
    public static Bitmap[] khepriMoveFrames = null;
    public static Bitmap endBg = null;
    public static Bitmap endPaperFrame = null;
    public static Bitmap endPaper = null;
    public static Bitmap endBgHd = null;
    public static Bitmap endBgKh = null;
    public static Bitmap endBackUp = null;
    public static Bitmap endBackDown = null;
    public static Bitmap endReplayUp = null;
    public static Bitmap endReplayDown = null;
    public static Bitmap endNextUp = null;
    public static Bitmap endNextDown = null;
    public static Bitmap pausePaper = null;
    public static Bitmap pauseScroll = null;
    public static Bitmap pauseResumeUp = null;
    public static Bitmap pauseResumeDown = null;
    public static Bitmap toolsFirstFrame = null;
    /**
     * Each tool (eye, lotus, truth) gets five Frame arrays, all cut from that tool's one combined
     * bitmap list in loadImages.
     */
    public static Frame[] eyeSequence1 = null;
    public static Frame[] eyeSequence2 = null;
    public static Frame[] eyeSequence3 = null;
    public static Frame[] eyeSequence4 = null;
    public static Frame[] eyeSequence5 = null;
    public static Bitmap eyesHalfL = null;
    public static Bitmap eyesHalfR = null;
    public static Frame[] lotusSequence1 = null;
    public static Frame[] lotusSequence2 = null;
    public static Frame[] lotusSequence3 = null;
    public static Frame[] lotusSequence4 = null;
    public static Frame[] lotusSequence5 = null;
    public static Bitmap lotusHalfL = null;
    public static Bitmap lotusHalfR = null;
    public static Frame[] truthSequence1 = null;
    public static Frame[] truthSequence2 = null;
    public static Frame[] truthSequence3 = null;
    public static Frame[] truthSequence4 = null;
    public static Frame[] truthSequence5 = null;
    public static Bitmap truthHalfL = null;
    public static Bitmap truthHalfR = null;
    public static Bitmap lightDot1 = null;
    public static Bitmap lightDot2 = null;
    public static Bitmap submit = null;
    public static Bitmap startMoreDown = null;
    public static Bitmap startMoreUp = null;
    public static Bitmap achievementNotice = null;
    public static Bitmap achievementNoticeScroll = null;

    // Scale factors are relative to the 480x854 reference layout.
    public static void setScreenSize(final int width, final int height)
    {
        // The 1.0f factor forces float division, so fractions are kept: width 720 gives 720 / 480
        // = 1.5, where integer division would give 1. Height 1280 gives about 1.499.
        scaleX = width * 1.0f / 480;
        scaleY = height * 1.0f / 854;
        screenWidth = width;
        screenHeight = height;
        screenRect = new Rect(0, 0, width, height);
        // Play starts unfrozen.
        frozen = false;
    }

    /**
     * Fills the image fields in a fixed sequence, grouped roughly by screen, with batches of
     * System.gc() requests between the heavier groups. It depends on scaleX and scaleY from
     * setScreenSize and on resources from the given context.
     */
    public static void loadImages(final Context context)
    {
        final Resources resources = context.getResources();
        // Two loaders are used throughout. getScaledBitmap receives scaleX and scaleY, while
        // decodeOrKeep receives no factors, so images loaded through it are not resized by this
        // class. Buttons mostly go through decodeOrKeep, and backgrounds and sprites mostly go
        // through getScaledBitmap.
        startBg = BitmapUtils.getScaledBitmap(startBg, R.drawable.start_bg, resources, scaleX, scaleY);

        startPlayUp = BitmapUtils.decodeOrKeep(startPlayUp, R.drawable.start_play_up, resources);

        startPlayDown = BitmapUtils.decodeOrKeep(startPlayDown, R.drawable.start_play_down, resources);

        startMusicOn = BitmapUtils.decodeOrKeep(startMusicOn, R.drawable.start_music_on, resources);

        startMusicOff = BitmapUtils.decodeOrKeep(startMusicOff, R.drawable.start_music_off, resources);

        spark = BitmapUtils.getScaledBitmap(spark, R.drawable.spark, resources, scaleX, scaleY);

        startSetBg = BitmapUtils.getScaledBitmap(startSetBg, R.drawable.start_set_bg, resources, scaleX, scaleY);

        scroll = BitmapUtils.getScaledBitmap(scroll, R.drawable.scroll, resources, scaleX, scaleY);

        setBtnUnlock = BitmapUtils.decodeOrKeep(setBtnUnlock, R.drawable.set_btn_unlock, resources);

        setBtnLock = BitmapUtils.decodeOrKeep(setBtnLock, R.drawable.set_btn_lock, resources);

        setBack = BitmapUtils.decodeOrKeep(setBack, R.drawable.set_back, resources);

        number1 = BitmapUtils.getScaledBitmap(number1, R.drawable.n1, resources, scaleX, scaleY);
        number2 = BitmapUtils.getScaledBitmap(number2, R.drawable.n2, resources, scaleX, scaleY);
        number3 = BitmapUtils.getScaledBitmap(number3, R.drawable.n3, resources, scaleX, scaleY);

        stageBg = BitmapUtils.getScaledBitmap(stageBg, R.drawable.stage_bg, resources, scaleX, scaleY);

        stageBgShadow = BitmapUtils.getScaledBitmap(stageBgShadow, R.drawable.stage_bg_shadow, resources, scaleX, scaleY);

        pageSelectDot = BitmapUtils.getScaledBitmap(pageSelectDot, R.drawable.page_select_dot, resources, scaleX, scaleY);

        pageSelectDotBack = BitmapUtils.getScaledBitmap(pageSelectDotBack, R.drawable.page_select_dot_back, resources, scaleX, scaleY);

        stageMark = BitmapUtils.getScaledBitmap(stageMark, R.drawable.stage_mark, resources, scaleX, scaleY);

        stageMarkBack = BitmapUtils.getScaledBitmap(stageMarkBack, R.drawable.stage_mark_back, resources, scaleX, scaleY);

        stageMarkYellow = BitmapUtils.getScaledBitmap(stageMarkYellow, R.drawable.stage_mark_yellow, resources, scaleX, scaleY);

        stageBack = BitmapUtils.decodeOrKeep(stageBack, R.drawable.stage_back, resources);

        scroll01 = BitmapUtils.getScaledBitmap(scroll01, R.drawable.scroll01, resources, scaleX, scaleY);
        // Each System.gc() call only asks the runtime to collect garbage. The batch is placed
        // after the stage images, before the next group is decoded.
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();

        entryBtnBackDefault = BitmapUtils.decodeOrKeep(entryBtnBackDefault, R.drawable.entrybtn_back_default_0, resources);

        entryBtnDefault = BitmapUtils.decodeOrKeep(entryBtnDefault, R.drawable.entrybtn_default_0, resources);

        bonusDark = BitmapUtils.decodeOrKeep(bonusDark, R.drawable.bonus_dark, resources);

        bonusLight = BitmapUtils.decodeOrKeep(bonusLight, R.drawable.bonus_light, resources);

        bonusHtUnlock = BitmapUtils.decodeOrKeep(bonusHtUnlock, R.drawable.bonus_ht_unlock, resources);

        bonusKhUnlock = BitmapUtils.decodeOrKeep(bonusKhUnlock, R.drawable.bonus_kh_unlock, resources);

        bonusBaUnlock = BitmapUtils.decodeOrKeep(bonusBaUnlock, R.drawable.bonus_ba_unlock, resources);

        gameBg = BitmapUtils.getScaledBitmap(gameBg, R.drawable.game_bg, resources, scaleX, scaleY);
        gameBg2 = BitmapUtils.getScaledBitmap(gameBg2, R.drawable.game_bg2, resources, scaleX, scaleY);
        gameBg3 = BitmapUtils.getScaledBitmap(gameBg3, R.drawable.game_bg3, resources, scaleX, scaleY);
        codeLight = BitmapUtils.getScaledBitmap(codeLight, R.drawable.code_light, resources, scaleX, scaleY);

        hotdog = BitmapUtils.getScaledBitmap(hotdog, R.drawable.hotdog, resources, scaleX, scaleY);
        banana = BitmapUtils.getScaledBitmap(banana, R.drawable.banana, resources, scaleX, scaleY);

        // Both khepri sprites are drawn 20% larger than the reference scale. With scaleX 1.5 the
        // factor passed in becomes 1.8.
        khepriSmall = BitmapUtils.getScaledBitmap(khepriSmall, R.drawable.khepri_small, resources, scaleX * 1.2f, scaleY * 1.2f);

        khepriBig = BitmapUtils.getScaledBitmap(khepriBig, R.drawable.khepri_big, resources, scaleX * 1.2f, scaleY * 1.2f);

        khepri2 = BitmapUtils.getScaledBitmap(khepri2, R.drawable.khepri2, resources, scaleX, scaleY);

        khepri2Flash = BitmapUtils.getScaledBitmap(khepri2Flash, R.drawable.khepri2_flash, resources, scaleX, scaleY);

        khepri3 = BitmapUtils.getScaledBitmap(khepri3, R.drawable.khepri3, resources, scaleX, scaleY);

        khepri3Flash = BitmapUtils.getScaledBitmap(khepri3Flash, R.drawable.khepri3_flash, resources, scaleX, scaleY);

        // This loadFrames overload receives a name, a count and the scale factors. The
        // bubbleBreakFrames call below passes only the name, with no count or factors.
        boomFrames = BitmapUtils.loadFrames(boomFrames, context, "boooom", 7, scaleX, scaleY);
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();

        khepriMoveDie = BitmapUtils.getScaledBitmap(khepriMoveDie, R.drawable.khepri_move_die, resources, scaleX, scaleY);

        dieClue = BitmapUtils.getScaledBitmap(dieClue, R.drawable.die_clue, resources, scaleX, scaleY);

        khepriBubble = BitmapUtils.decodeOrKeep(khepriBubble, R.drawable.khepri_bubble, resources);

        bubbleBreakFrames = BitmapUtils.loadFrames(bubbleBreakFrames, context, "bubble_break");

        bubbleProtect = BitmapUtils.getScaledBitmap(bubbleProtect, R.drawable.bubble_protect, resources, scaleX, scaleY);

        // Unlike the field loaders, decodeResource is called here with no existing value, so each
        // loadImages call decodes a new copy of the sheet.
        final Bitmap protectFlash = BitmapFactory.decodeResource(resources, R.drawable.protect_flash);
        // The frames are cut from the decoded sheet and then scaled. Only the scaled array is kept
        // in protectFlashFrames.
        final Bitmap[] protectFlashFrameList = BitmapUtils.splitBitmap(protectFlash, 9, 48, 48, 9);
        protectFlashFrames = BitmapUtils.scaleBitmaps(protectFlashFrameList, scaleX, scaleY);
        // The source sheet is recycled only after splitBitmap and scaleBitmaps have run, because
        // both of them work from it.
        BitmapUtils.recycle(protectFlash);

        steelFlashFrames = BitmapUtils.loadFrames(steelFlashFrames, context, "steel_flash", 2, scaleX, scaleY);

        cooper = BitmapUtils.getScaledBitmap(cooper, R.drawable.cooper, resources, scaleX, scaleY);
        cooperBack = BitmapUtils.getScaledBitmap(cooperBack, R.drawable.cooper_back, resources, scaleX, scaleY);

        // This uses the same decode, split, scale and recycle pattern as protectFlash, with
        // different split arguments.
        final Bitmap khepriMove = BitmapFactory.decodeResource(resources, R.drawable.khepri_move);
        final Bitmap[] khepriMoveFrameList = BitmapUtils.splitBitmap(khepriMove, 3, 187, 188, 3);
        khepriMoveFrames = BitmapUtils.scaleBitmaps(khepriMoveFrameList, scaleX, scaleY);
        BitmapUtils.recycle(khepriMove);
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        // The end-screen, pause and tool images load after this gc batch.
        endBg = BitmapUtils.getScaledBitmap(endBg, R.drawable.end_bg, resources, scaleX, scaleY);

        endPaperFrame = BitmapUtils.getScaledBitmap(endPaperFrame, R.drawable.end_paper_frame, resources, scaleX, scaleY);
        endPaper = BitmapUtils.getScaledBitmap(endPaper, R.drawable.end_paper, resources, scaleX, scaleY);

        endBgHd = BitmapUtils.getScaledBitmap(endBgHd, R.drawable.end_bg_hd, resources, scaleX, scaleY);

        endBgKh = BitmapUtils.getScaledBitmap(endBgKh, R.drawable.end_bg_kh, resources, scaleX, scaleY);

        endBackUp = BitmapUtils.decodeOrKeep(endBackUp, R.drawable.end_back_up, resources);

        endBackDown = BitmapUtils.decodeOrKeep(endBackDown, R.drawable.end_back_down, resources);

        endReplayUp = BitmapUtils.decodeOrKeep(endReplayUp, R.drawable.end_replay_up, resources);

        endReplayDown = BitmapUtils.decodeOrKeep(endReplayDown, R.drawable.end_replaydown, resources);

        endNextUp = BitmapUtils.decodeOrKeep(endNextUp, R.drawable.end_next_up, resources);

        endNextDown = BitmapUtils.decodeOrKeep(endNextDown, R.drawable.end_next_down, resources);

        pausePaper = BitmapUtils.getScaledBitmap(pausePaper, R.drawable.pause_paper, resources, scaleX, scaleY);
        pauseScroll = BitmapUtils.getScaledBitmap(pauseScroll, R.drawable.pause_scroll, resources, scaleX, scaleY);

        pauseResumeUp = BitmapUtils.decodeOrKeep(pauseResumeUp, R.drawable.pause_resume_up, resources);

        pauseResumeDown = BitmapUtils.decodeOrKeep(pauseResumeDown, R.drawable.pause_resume_down, resources);

        // toolsFirstFrame has to load before the eye, lotus and truth blocks, because each of them
        // passes it to prepend.
        toolsFirstFrame = BitmapUtils.getScaledBitmap(toolsFirstFrame, R.drawable.tools_first_frame, resources, scaleX, scaleY);

        // Each tool sheet is decoded, split with the same arguments, scaled, and then combined
        // with toolsFirstFrame before any sequence is cut. The sheet is recycled once the combined
        // array exists.
        final Bitmap eye = BitmapFactory.decodeResource(resources, R.drawable.tools_eye);
        final Bitmap[] eyeFrameList = BitmapUtils.splitBitmap(eye, 4, 103, 109, 4);
        final Bitmap[] eyeScaledList = BitmapUtils.scaleBitmaps(eyeFrameList, scaleX, scaleY);
        final Bitmap[] eyeAllFrames = BitmapUtils.prepend(toolsFirstFrame, eyeScaledList);
        BitmapUtils.recycle(eye);

        // All five sequences select from eyeAllFrames through subBitmaps with different start
        // arguments, and FrameCache wraps each selection as a Frame array.
        eyeSequence1 = FrameCache.createFrames(BitmapUtils.subBitmaps(eyeAllFrames, 0, 4));
        eyeSequence2 = FrameCache.createFrames(BitmapUtils.subBitmaps(eyeAllFrames, 3, 1));
        eyeSequence3 = FrameCache.createFrames(BitmapUtils.subBitmaps(eyeAllFrames, 4, 1));
        // Sequence 4 uses the same subBitmaps arguments as sequence 1 but passes the selection
        // through reverse, so it plays that selection in the opposite order.
        eyeSequence4 = FrameCache.createFrames(BitmapUtils.reverse(BitmapUtils.subBitmaps(eyeAllFrames, 0, 4)));
        eyeSequence5 = FrameCache.createFrames(BitmapUtils.subBitmaps(eyeAllFrames, 0, 1));

        // Lotus repeats the eye steps exactly: the same split arguments, the same toolsFirstFrame,
        // and the same five subBitmaps selections.
        final Bitmap lotus = BitmapFactory.decodeResource(resources, R.drawable.tools_lotus);
        final Bitmap[] lotusFrameList = BitmapUtils.splitBitmap(lotus, 4, 103, 109, 4);
        final Bitmap[] lotusScaledList = BitmapUtils.scaleBitmaps(lotusFrameList, scaleX, scaleY);
        final Bitmap[] lotusAllFrames = BitmapUtils.prepend(toolsFirstFrame, lotusScaledList);
        BitmapUtils.recycle(lotus);

        lotusSequence1 = FrameCache.createFrames(BitmapUtils.subBitmaps(lotusAllFrames, 0, 4));
        lotusSequence2 = FrameCache.createFrames(BitmapUtils.subBitmaps(lotusAllFrames, 3, 1));
        lotusSequence3 = FrameCache.createFrames(BitmapUtils.subBitmaps(lotusAllFrames, 4, 1));
        lotusSequence4 = FrameCache.createFrames(BitmapUtils.reverse(BitmapUtils.subBitmaps(lotusAllFrames, 0, 4)));
        lotusSequence5 = FrameCache.createFrames(BitmapUtils.subBitmaps(lotusAllFrames, 0, 1));

        // Truth follows the same steps. Here the gc batch runs after the sheet is recycled but
        // before its sequences are created.
        final Bitmap truth = BitmapFactory.decodeResource(resources, R.drawable.tools_truth);
        final Bitmap[] truthFrameList = BitmapUtils.splitBitmap(truth, 4, 103, 109, 4);
        final Bitmap[] truthScaledList = BitmapUtils.scaleBitmaps(truthFrameList, scaleX, scaleY);
        final Bitmap[] truthAllFrames = BitmapUtils.prepend(toolsFirstFrame, truthScaledList);
        BitmapUtils.recycle(truth);
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();

        // These five selections match the eye and lotus ones, so index positions mean the same
        // thing across all three tools.
        truthSequence1 = FrameCache.createFrames(BitmapUtils.subBitmaps(truthAllFrames, 0, 4));
        truthSequence2 = FrameCache.createFrames(BitmapUtils.subBitmaps(truthAllFrames, 3, 1));
        truthSequence3 = FrameCache.createFrames(BitmapUtils.subBitmaps(truthAllFrames, 4, 1));
        truthSequence4 = FrameCache.createFrames(BitmapUtils.reverse(BitmapUtils.subBitmaps(truthAllFrames, 0, 4)));
        truthSequence5 = FrameCache.createFrames(BitmapUtils.subBitmaps(truthAllFrames, 0, 1));

        // These half images for each tool are loaded separately from the frame sequences and
        // scaled in the usual way.
        eyesHalfL = BitmapUtils.getScaledBitmap(eyesHalfL, R.drawable.eyes_half_l, resources, scaleX, scaleY);
        eyesHalfR = BitmapUtils.getScaledBitmap(eyesHalfR, R.drawable.eyes_half_r, resources, scaleX, scaleY);

        lotusHalfL = BitmapUtils.getScaledBitmap(lotusHalfL, R.drawable.lotus_half_l, resources, scaleX, scaleY);
        lotusHalfR = BitmapUtils.getScaledBitmap(lotusHalfR, R.drawable.lotus_half_r, resources, scaleX, scaleY);

        truthHalfL = BitmapUtils.getScaledBitmap(truthHalfL, R.drawable.truth_half_l, resources, scaleX, scaleY);
        truthHalfR = BitmapUtils.getScaledBitmap(truthHalfR, R.drawable.truth_half_r, resources, scaleX, scaleY);

        lightDot1 = BitmapUtils.getScaledBitmap(lightDot1, R.drawable.light_dot1, resources, scaleX, scaleY);
        lightDot2 = BitmapUtils.getScaledBitmap(lightDot2, R.drawable.light_dot2, resources, scaleX, scaleY);
        // The typeface is created again on every call, outside the lowMemory check.
        typeface = Typeface.createFromAsset(context.getAssets(), "a.ttf");
        // These images load only while lowMemory is false, and this method never sets the flag
        // itself. Until something else sets it, every call reloads them, passing in the current
        // field values.
        if (!lowMemory)
        {
            // The rewards, gamebox, submit, achievement and "more" images are the only ones inside
            // this block. If lowMemory is true they keep whatever values they already hold, which
            // is null if they were never loaded.
            startRewardsUp = BitmapUtils.decodeOrKeep(startRewardsUp, R.drawable.start_rewards_up, resources);

            startRewardsDown = BitmapUtils.decodeOrKeep(startRewardsDown, R.drawable.start_rewards_down, resources);

            startGameboxUp = BitmapUtils.decodeOrKeep(startGameboxUp, R.drawable.start_gamebox_up, resources);

            startGameboxDown = BitmapUtils.decodeOrKeep(startGameboxDown, R.drawable.start_gamebox_down, resources);

            submit = BitmapUtils.decodeOrKeep(submit, R.drawable.submit, resources);

            // The achievement images use the scaled loader even inside this block, while the
            // buttons beside them use decodeOrKeep.
            achievementNotice = BitmapUtils.getScaledBitmap(achievementNotice, R.drawable.achievement_notice, resources, scaleX, scaleY);

            achievementNoticeScroll = BitmapUtils.getScaledBitmap(achievementNoticeScroll, R.drawable.achievement_notice_scrool, resources, scaleX, scaleY);

            startMoreUp = BitmapUtils.decodeOrKeep(startMoreUp, R.drawable.start_more_up, resources);

            startMoreDown = BitmapUtils.decodeOrKeep(startMoreDown, R.drawable.start_more_down, resources);
        }
        // This last batch of gc requests runs after every image has loaded, whether or not the
        // lowMemory block was taken.
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
    }

}
