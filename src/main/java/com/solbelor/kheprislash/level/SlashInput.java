/*
 * Runs the slash mode. Each touch sample is tested against the board polygon. Crossings of the
 * stroke with the board edges are collected, and each pair is handed to the stage as a cut.
 * Targets crossed by a one-point preview line are either protected or killed, and killing one
 * loses the round. draw paints the background by level index, then the stage, trail, four cut
 * effects, pages and splash, and restarts a lost round. start must run before the other methods,
 * since it binds the current level as the stage, and begin then activates play.
 */
package com.solbelor.kheprislash.level;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.aim.HitEffect;
import com.solbelor.kheprislash.aim.TrajectoryPreview;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.effect.SlashTrail;
import com.solbelor.kheprislash.entity.FloatingSprite;
import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.IntersectionList;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.geometry.Polygon;
import com.solbelor.kheprislash.level2.ChallengeMode;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.page.PageManager;
import com.solbelor.kheprislash.slash.BladeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class SlashInput {
    private Context context;

    private ChallengeMode stage;

    /**
     * Latest touch position.
     */
    private float curX, curY;

    private HitEffect splash;

    private TrajectoryPreview trail;
    private boolean active;

    /**
     * Previous touch sample. Each event ends by setting it to the current one, so every move
     * builds its stroke segment from the last sample rather than from the first touch.
     */
    private float downX, downY;

    /**
     * Pending Point2 crossings gathered across moves. Cuts consume them in pairs from the front.
     */
    private ArrayList points;

    private boolean inRegion;

    /**
     * Ring of four cut effects reused in turn through comboIndex.
     */
    private SlashTrail[] effects;

    private int comboIndex;

    /**
     * Latched true once a touch lands inside the board, and stays true until the finger lifts,
     * even if the finger leaves the board. When it is false at the end of onTouch, pending
     * crossings are dropped.
     */
    private boolean slashing;

    public SlashInput(Context context) {
        this.context = context;
        trail = new TrajectoryPreview();
        effects = new SlashTrail[4];
        for (int i = 0; i < 4; i++) {
            effects[i] = new SlashTrail();
        }
        slashing = false;
        points = new ArrayList();
        this.splash = new HitEffect();
    }

    public final void start() {
        this.stage = (ChallengeMode) LevelManager.getCurrentLevel();
        this.reset();
    }

    /**
     * Leaves active false, so the auto-restart in draw and play both wait for begin.
     */
    private void reset() {
        this.stage.restartRound();
        this.points.clear();
        trail.reset();
        this.slashing = false;
        this.inRegion = false;

        PageManager.resetAll();
        BitmapCache.frozen = false;
        active = false;
        comboIndex = 0;
    }

    public final void begin() {
        this.active = true;
        this.stage.begin();
    }

    public final void draw(Canvas g) {
        int index = LevelManager.getCurrentIndex();

        // Backgrounds repeat every 16 indexes: 0 to 15 use gameBg, 16 to 31 gameBg2, 32 to 47
        // gameBg3, and from 48 the cycle starts again. For example, index 50 draws gameBg, and
        // index 96 or above draws no background.
        if (index < 16) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg,
                    BitmapCache.screenRect);
        } else if (index < 32) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg2,
                    BitmapCache.screenRect);
        } else if (index < 48) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg3,
                    BitmapCache.screenRect);
        } else if (index < 64) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg,
                    BitmapCache.screenRect);
        } else if (index < 80) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg2,
                    BitmapCache.screenRect);
        } else if (index < 96) {
            BitmapUtils.drawBitmap(g, BitmapCache.gameBg3,
                    BitmapCache.screenRect);
        }

        this.stage.draw(g);
        this.trail.draw(g);
        
        for (int i = 0; i < 4; i++) {
            effects[i].draw(g);
        }

        PageManager.draw(g);
        this.splash.draw(g);

        // reset() clears active and begin() sets it again, so this check stays armed for the next
        // frame.
        if (active && stage.isFinished() && stage.isLost()) {
            reset();
            begin();
        }
    }

    public final void stop() {
        // Reached through ModeController.update when a result settles.
        this.stage.stopBoard();
    }

    public final void onTouch(MotionEvent event) {
        this.curX = event.getX();
        this.curY = event.getY();

        BladeManager board = this.stage.getBoard();
        Polygon region = board.getShape().getShape();

        if (Collision.containsPoint(this.curX, this.curY, region)) {
            this.inRegion = true;
        } else {
            this.inRegion = false;
        }

        // Nothing here clears the latch when the finger leaves the board. Only ACTION_UP clears
        // it.
        if (inRegion)
            this.slashing = true;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.downX = this.curX;
            this.downY = this.curY;
            // A new touch starts with no preview line and no pending crossings.
            this.trail.clearLine();
            this.points.clear();
            break;
        case MotionEvent.ACTION_UP:
            this.slashing = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!this.stage.isFinished()) {
                if (this.slashing) {
                    Line slash = new Line(this.downX, this.downY, this.curX,
                            this.curY);
                    // Each entry gives a crossing point of this segment with the board polygon,
                    // plus the index of the edge it crossed.
                    IntersectionList list = Collision.findIntersections(slash,
                            region);

                    for (int i = 0; i < list.size(); i++) {
                        int index = list.getIndex(i);

                        // If hitsPoint is true for the crossed edge, the whole stroke is
                        // cancelled. A splash shows at that crossing, and later crossings in the
                        // list still get added.
                        if (board.hitsPoint(index)) {
                            this.trail.clearLine();
                            this.points.clear();
                            this.splash.show(list.getPoint(i).x,
                                    list.getPoint(i).y);
                            SoundPlayer.playSteel();
                        } else {
                            points.add(list.getPoint(i));
                        }
                    }
                }

                // With exactly one crossing, the preview line runs from it to the finger while the
                // finger stays on the board. A highlighted target on that line flashes and drops
                // the stroke. Any other target on it is killed and the round is lost.
                if (points.size() == 1) {
                    if (this.inRegion) {
                        this.trail.setEndpoints((Point2) this.points.get(0),
                                new Point2(this.curX, this.curY));
                    } else
                        this.points.clear();

                    LinkedList actives = board.getActiveTargets();

                    for (Iterator it = actives.iterator(); it.hasNext();) {
                        FloatingSprite target = (FloatingSprite) it.next();

                        if (Collision.intersectsCircle(target.getPosition(),
                                this.trail.getLine())) {
                            if (target.isHighlighted()) {
                                this.points.clear();
                                target.startFlash();
                                SoundPlayer.playProtect();
                            } else {
                                target.kill();
                                this.stage.loseRound();
                                this.trail.computePoints();
                            }

                            this.trail.clearLine();
                        }
                    }
                } else if (points.size() == 0) {
                    this.trail.clearLine();
                }

                // Each front pair is tried as a cut. Result 4 cancels everything and shows the
                // splash at p. Result 1 drops only the first point, so [A, B, C] next tries B to
                // C. Result 2 uses both points and draws the cut effect. Any other result uses
                // both points and plays the fail sound.
                while (points.size() > 1) {
                    this.trail.setEndpoints((Point2) this.points.get(0),
                            (Point2) this.points.get(1));

                    Point2 p = new Point2();
                    int result = this.stage.onSlash(this.trail.getLine(), p);

                    if (result == 4) {
                        this.trail.clearLine();
                        this.points.clear();
                        splash.show(p.x, p.y);
                        SoundPlayer.playSteel();
                    } else if (result == 1) {
                        this.points.remove(0);
                    } else if (result == 2) {
                        this.points.remove(0);
                        this.points.remove(0);
                        this.effects[comboIndex].setQuad(
                                this.trail.getStart().x, this.trail.getStart().y,
                                this.trail.getEnd().x, this.trail.getEnd().y);
                        // The index wraps from 3 to 0, so a fifth cut reuses the first cut's
                        // effect.
                        this.comboIndex = (this.comboIndex + 1) % 4;
                        trail.clearLine();
                    } else {
                        SoundPlayer.playSlashFail();                
                        this.points.remove(0);
                        this.points.remove(0);
                            }
                        }

                // Checked on every move while the round runs, even when no cut was made. The round
                // is won once the board's limit-to-area ratio falls below the stage's goal.
                if(board.getLimit()/board.getFullArea() <  this.stage.getProgressGoal()){
                    this.stage.winRound();
                }
                    
            }
            break;
        }

        this.downX = this.curX;
        this.downY = this.curY;
        
        // Pages get every event after the slash handling.
        PageManager.onTouch(event);
        
        // Crossings still pending when the stroke ends count as a failed slash: the fail sound
        // plays once and they are dropped.
        if (!this.slashing) {
            this.trail.clearLine();
            
            if (this.points.size() != 0) SoundPlayer.playSlashFail();
            
            this.points.clear();
        }
    }
}
