/*
 * Drives the game through AppDriver from the launcher into play. It feeds taps, strokes and
 * frames, then reads the outcome from the static state of GameFlow, LevelManager and PageManager,
 * using ReflectionHelpers for private fields that have no getter. Each test starts the app, often
 * after unlocking levels, picks a level by set, page and slot, and then cuts, taps or presses
 * back. The asserted indexes show eight slots to a page: set 1, page 2, slot 7 is index 23, and
 * set 2 begins at index 48 (set 2, page 5, slot 7 is 95). The helpers inTime, along, goToSlot and
 * tapKhepri keep the tests short, and TitleTest also uses tapKhepri.
 */
package com.solbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;

import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.aim.BallPath;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.entity.FloatingSprite;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.level2.ChallengeMode;
import com.solbelor.kheprislash.level2.GameMode;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.level2.TimedMode;
import com.solbelor.kheprislash.level2.TimedSpawnMode;
import com.solbelor.kheprislash.page.PageManager;
import com.solbelor.kheprislash.slash.BladeManager;
import com.solbelor.slash.R;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void stageSelectIgnoresLockedLevelsAndPagesToTheNext() throws Exception {
		// Level 9 is opened before start, while level 2 stays locked, which the tap below relies
		// on.
		AppDriver.unlock(9);
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		AppDriver.tap(game, 345, 185); // level 2, locked
		AppDriver.frames(game, 5);
		// The locked tap must change nothing: the state stays at 5, and the current index stays -1
		// because no level has been chosen yet.
		assertEquals(5, GameFlow.currentState());
		assertEquals(-1, LevelManager.getCurrentIndex());
		AppDriver.nextPage(game);
		assertTrue(AppDriver.playSlot(game, 0)); // level 9, first on the second page
		// Index 8 for level 9 shows that indexes are zero-based and that a page holds eight slots.
		assertEquals(8, LevelManager.getCurrentIndex());
	}

	@Test
	public void challengeLevelIsWonSavedAndReadOnTheNextStart() throws Exception {
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		assertTrue(AppDriver.playSlot(game, 0));
		AppDriver.tap(game, 240, 400); // the hint
		// The first cutAway must remove something, leaving progress below 1, the value a fresh
		// round starts at (see the restart and Replay asserts).
		assertTrue(AppDriver.cutAway(game, 70, 0.003f, 1) > 0);
		assertTrue(AppDriver.stage().getProgress() < 1);
		AppDriver.winByCutting(game);
		// The result must come within 200 frames with progress under 0.3. The first win makes the
		// best score equal to the score and unlocks index 1.
		assertTrue(AppDriver.until(game, 9, 200));
		assertTrue(AppDriver.stage().getProgress() < 0.3f);
		float score = AppDriver.stage().getScore();
		assertTrue(score > 0);
		assertEquals(score, AppDriver.stage().getBestScore(), 0);
		assertFalse(LevelManager.isLevelLocked(1));
		assertTrue(AppDriver.played(R.raw.slash) && AppDriver.played(R.raw.win));

		// The best score, completion and lock states must survive a fresh start. The win unlocked
		// only index 1, so index 2 stays locked.
		AppDriver.start();
		assertEquals(score, LevelManager.getLevel(0).getBestScore(), 0);
		assertTrue(LevelManager.getLevel(0).getBestComplete() > 0);
		assertFalse(LevelManager.isLevelLocked(1));
		assertTrue(LevelManager.isLevelLocked(2));
	}

	@Test
	public void cutThroughTargetLosesAndRestartsTheRound() throws Exception {
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		assertTrue(AppDriver.playSlot(game, 0));
		AppDriver.tap(game, 240, 400);
		AppDriver.cutAway(game, 70, 0.003f, 1);
		AppDriver.frame(game);
		// The first active target is read only after a frame. The stroke runs 1500 units to either
		// side of its centre, so it crosses the target whatever the shape's size.
		FloatingSprite target = AppDriver.stage().getBoard().getActiveTargets().get(0);
		AppDriver.stroke(game, target.getX() - 1500, target.getY(), target.getX() + 1500, target.getY());
		assertTrue(AppDriver.stage().isLost());
		assertTrue(AppDriver.played(R.raw.lost));
		// Waits up to 600 frames for the lost state to clear. The round must then restart at full
		// progress 1 in state 7, the state the other tests play in.
		for (int i = 0; i < 600 && AppDriver.stage().isLost(); i++) {
			AppDriver.frame(game);
		}
		assertFalse(AppDriver.stage().isLost());
		assertEquals(1, AppDriver.stage().getProgress(), 0);
		assertEquals(7, GameFlow.currentState());
	}

	@Test
	public void steelEdgeStopsACut() throws Exception {
		// Unlocking 17 makes index 16 reachable as slot 0 of the third page.
		AppDriver.unlock(17);
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		AppDriver.nextPage(game);
		AppDriver.nextPage(game);
		assertTrue(AppDriver.playSlot(game, 0));
		assertEquals(16, LevelManager.getCurrentIndex());
		AppDriver.tap(game, 240, 400); // the hint
		AppDriver.frame(game);
		// across the corner between steel edge 1 and plain edge 2
		Line steel = AppDriver.stage().getBoard().getShape().getShape().getEdge(1);
		Line plain = AppDriver.stage().getBoard().getShape().getShape().getEdge(2);
		// Takes two points 20 units from the shared corner: a on steel edge 1, stepping back from
		// its end, and b on plain edge 2, stepping forward from its start.
		Point2 a = along(steel.getEnd(), steel.getStart(), 20);
		Point2 b = along(plain.getStart(), plain.getEnd(), 20);
		// Extending a–b by its own length at both ends gives a stroke three times as long that
		// crosses the corner. With a at (0, 0) and b at (10, 0), it runs from (-10, 0) to (20, 0).
		AppDriver.stroke(game, a.x - (b.x - a.x), a.y - (b.y - a.y), b.x + (b.x - a.x), b.y + (b.y - a.y));
		// Progress still at 1 shows that the steel edge blocked the whole cut.
		assertEquals(1, AppDriver.stage().getProgress(), 0);
		assertTrue(AppDriver.played(R.raw.steel));
		// the same stroke across the next plain corner cuts
		Line next = AppDriver.stage().getBoard().getShape().getShape().getEdge(3);
		// Reuses the plain edge, this time stepping back from its end, together with edge 3
		// stepping forward from its start.
		a = along(plain.getEnd(), plain.getStart(), 20);
		b = along(next.getStart(), next.getEnd(), 20);
		AppDriver.stroke(game, a.x - (b.x - a.x), a.y - (b.y - a.y), b.x + (b.x - a.x), b.y + (b.y - a.y));
		assertTrue(AppDriver.stage().getProgress() < 1);
	}

	@Test
	public void cutAlongAStraightEdgeOfTheShapeReturns() throws Exception {
		// Only start is needed: the level-3 board and a standalone BallPath are cut directly. Each
		// cut is wrapped in inTime, so a cut that never returns fails after 10 seconds instead of
		// blocking the run.
		AppDriver.start();
		// the bottom edge of level 3 runs from (444, 767) to (36, 767)
		BladeManager board = ((ChallengeMode) LevelManager.getLevel(2)).getBoard();
		// The line at y 767 spans the whole 480-wide board and lies on that edge; slice must
		// return 1.
		assertEquals(1, (int) inTime(() -> board.slice(new Line(0, 767, 480, 767), new Point2())));
		// The square's corners are (0, 0), (100, 0), (100, 100) and (0, 100). The line x = 0 from
		// y -50 to 150 therefore lies along its left edge and runs past both ends.
		BallPath square = new BallPath(BitmapCache.hotdog, new float[] {0, 100, 100, 0},
				new float[] {0, 0, 100, 100});
		assertEquals(1, (int) inTime(() -> square.split(new Line(0, -50, 0, 150))));
	}

	/**
	 * Runs the cut on its own thread and waits at most 10 seconds. FutureTask.get throws
	 * TimeoutException when the time runs out, and rethrows anything the cut throws wrapped in
	 * ExecutionException.
	 */
	private static Integer inTime(Callable<Integer> cut) throws Exception {
		FutureTask<Integer> task = new FutureTask<Integer>(cut);
		Thread thread = new Thread(task);
		// A daemon thread cannot keep the JVM alive if a cut is still running after the timeout.
		thread.setDaemon(true);
		thread.start();
		return task.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Returns the point at the given distance from `from` towards `to`, by scaling the unit
	 * direction. From (0, 0) to (30, 40) the length is 50, so distance 20 gives (12, 16). The two
	 * points must differ, because the length is a divisor.
	 */
	private static Point2 along(Point2 from, Point2 to, float distance) {
		float length = (float) Math.hypot(to.x - from.x, to.y - from.y);
		return new Point2(from.x + (to.x - from.x) * distance / length,
				from.y + (to.y - from.y) * distance / length);
	}

	@Test
	public void bigCutRaisesAToolPageThatActsWhenTapped() throws Exception {
		// Level 13 is index 12, which is slot 4 of the second page.
		AppDriver.unlock(13);
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		AppDriver.nextPage(game);
		assertTrue(AppDriver.playSlot(game, 4));
		assertEquals(12, LevelManager.getCurrentIndex());
		int mode = 0;
		// Cuts once per frame for up to 1500 frames while play stays in state 7. It stops when a
		// single cut takes more than 0.25 of progress and PageManager reports a nonzero mode; a
		// big cut with mode still 0 keeps the loop going.
		for (int i = 0; i < 1500 && mode == 0 && GameFlow.currentState() == 7; i++) {
			AppDriver.frame(game);
			float before = AppDriver.stage().getProgress();
			// the margin clears the largest target's radius, 45
			if (AppDriver.cutAway(game, 47, 0.27f, 0.45f) > 0 && before - AppDriver.stage().getProgress() > 0.25f) {
				mode = ReflectionHelpers.getStaticField(PageManager.class, "currentMode");
			}
		}
		assertTrue(mode > 0);
		// Mode 1, 2 or 3 selects the static page field modeOne, modeTwo or modeThree through index
		// mode - 1.
		Object page = ReflectionHelpers.getStaticField(PageManager.class,
				new String[] {"modeOne", "modeTwo", "modeThree"}[mode - 1]);
		boolean acted = false;
		// Within 200 frames the page must reach currentId 2, and only then is the centre of its
		// bounds touched, once.
		for (int i = 0; i < 200 && !acted; i++) {
			AppDriver.frame(game);
			if ((Integer) ReflectionHelpers.getField(page, "currentId") == 2) {
				RectF bounds = new RectF((android.graphics.Rect) ReflectionHelpers.callInstanceMethod(page, "getBounds"));
				AppDriver.touch(game, android.view.MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
				acted = true;
			}
		}
		// Play must still be in state 7, and each mode has its own effect. Mode 1 highlights the
		// first target, mode 2 sets dying on at least one target, and mode 3 sets the stage's
		// showingFlash.
		assertEquals(7, GameFlow.currentState());
		assertTrue(acted);
		FloatingSprite target = AppDriver.stage().getBoard().getActiveTargets().get(0);
		if (mode == 1) {
			assertTrue(target.isHighlighted());
		} else if (mode == 2) {
			boolean dying = false;
			for (FloatingSprite t : AppDriver.stage().getBoard().getActiveTargets()) {
				dying |= (Boolean) ReflectionHelpers.getField(t, "dying");
			}
			assertTrue(dying);
		} else {
			assertTrue((Boolean) ReflectionHelpers.getField(AppDriver.stage(), "showingFlash"));
		}
	}

	@Test
	public void resultScreenNextReplayAndBack() throws Exception {
		// Starts from the result screen of a won level 1. Replay must restart index 0 at full
		// progress, Next must move to index 1, and Back must end in state 5, each within the frame
		// budget given to until.
		GameActivity game = AppDriver.wonLevelOne();
		AppDriver.tap(game, 225, 680); // Replay
		assertTrue(AppDriver.until(game, 7, 400));
		assertEquals(0, LevelManager.getCurrentIndex());
		assertEquals(1, AppDriver.stage().getProgress(), 0);
		AppDriver.winByCutting(game);
		assertTrue(AppDriver.until(game, 9, 200));
		AppDriver.tap(game, 360, 680); // Next
		assertTrue(AppDriver.until(game, 7, 400));
		assertEquals(1, LevelManager.getCurrentIndex());
		AppDriver.winByCutting(game);
		assertTrue(AppDriver.until(game, 9, 200));
		AppDriver.tap(game, 105, 680); // Back
		assertTrue(AppDriver.until(game, 5, 200));
	}

	@Test
	public void pausePanelFromBackKeyAndFromLeavingTheApp() throws Exception {
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		assertTrue(AppDriver.playSlot(game, 0));
		AppDriver.tap(game, 240, 400);
		// The back key in play must lead to state 12. Thirty frames then pass before the panel is
		// tapped.
		AppDriver.back(game);
		assertEquals(12, GameFlow.currentState());
		AppDriver.frames(game, 30);
		AppDriver.tap(game, 140, 485); // Resume
		assertTrue(AppDriver.until(game, 7, 200));
		// onPause is protected on Activity, so reflection calls it. Leaving the app this way must
		// reach state 12 just as the back key does.
		ReflectionHelpers.callInstanceMethod(game, "onPause");
		assertEquals(12, GameFlow.currentState());
		game.onResume();
		AppDriver.frames(game, 30);
		AppDriver.tap(game, 325, 480); // Back
		assertTrue(AppDriver.until(game, 5, 200));
	}

	@Test
	public void backKeyStepsBackToTheTitleAndExits() throws Exception {
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		// The first back leads to state 3, and the second reaches state 1 within 100 frames
		// without finishing. Only the third finishes the activity, and by then both audio statics
		// must be null.
		AppDriver.back(game);
		assertEquals(3, GameFlow.currentState());
		AppDriver.back(game);
		assertTrue(AppDriver.until(game, 1, 100));
		assertFalse(game.isFinishing());
		AppDriver.back(game);
		assertTrue(game.isFinishing());
		assertNull(ReflectionHelpers.getStaticField(com.solbelor.kheprislash.audio.MusicPlayer.class, "player"));
		assertNull(ReflectionHelpers.getStaticField(com.solbelor.kheprislash.audio.SoundPlayer.class, "soundPool"));
	}

	/**
	 * Opens stage select for the given set, turns forward `page` times, and plays the slot,
	 * asserting that it was playable.
	 */
	private static void goToSlot(GameActivity game, int set, int page, int slot) throws Exception {
		AppDriver.stageSelect(game, set);
		for (int i = 0; i < page; i++) {
			AppDriver.nextPage(game);
		}
		assertTrue(AppDriver.playSlot(game, slot));
	}

	@Test
	public void hotdogLevelScoresItsPiecesAfterElevenSeconds() throws Exception {
		// Unlocking 24 opens index 23 (set 1, page 2, slot 7). Winning this level must then unlock
		// index 24 as well.
		AppDriver.unlock(24);
		GameActivity game = AppDriver.start();
		goToSlot(game, 1, 2, 7);
		assertEquals(23, LevelManager.getCurrentIndex());
		AppDriver.tap(game, 240, 400); // the hint
		TimedMode hotdog = (TimedMode) LevelManager.getCurrentLevel();
		long begin = System.currentTimeMillis();
		// Makes three 1200-unit strokes through the slash state's centre, which is read again
		// before each stroke. i = 0 slopes from c.y - 40 to c.y + 40, i = 1 runs level through the
		// centre, and i = 2 slopes back from c.y + 40 to c.y - 40.
		for (int i = 0; i < 3; i++) {
			Point2 c = AppDriver.centre(hotdog.getSlashState());
			AppDriver.stroke(game, c.x - 600, c.y + 40 * i - 40, c.x + 600, c.y - 40 * i + 40);
			AppDriver.frame(game);
		}
		assertTrue(hotdog.getHits() >= 2);
		// The result may take up to 3000 frames but must not arrive before 11 seconds of
		// wall-clock time. The score is then 100 per hit.
		assertTrue(AppDriver.until(game, 9, 3000));
		assertTrue(System.currentTimeMillis() - begin >= 11000);
		assertEquals(hotdog.getHits() * 100, hotdog.getScore(), 0);
		assertFalse(LevelManager.isLevelLocked(24));
	}

	/**
	 * For each round, taps every active khepri in phase 1 at the centre of its bounds (down then
	 * up), runs one frame, and sleeps 30 ms. It stops after `rounds` rounds or when the mode
	 * finishes, and returns the mode's hits. The sleep lets real time pass, so 1000 rounds last at
	 * least 30 seconds, longer than the 20-second level asserted below.
	 */
	static int tapKhepri(GameActivity game, int rounds) throws Exception {
		TimedSpawnMode mode = (TimedSpawnMode) LevelManager.getCurrentLevel();
		// The mode's private enemies array is read by reflection, and so are each entry's active,
		// phase and bounds fields.
		Object[] enemies = ReflectionHelpers.getField(mode, "enemies");
		for (int r = 0; r < rounds && !mode.isFinished(); r++) {
			for (Object khepri : enemies) {
				if ((Boolean) ReflectionHelpers.getField(khepri, "active")
						&& (Integer) ReflectionHelpers.getField(khepri, "phase") == 1) {
					RectF b = ReflectionHelpers.getField(khepri, "bounds");
					AppDriver.touch(game, android.view.MotionEvent.ACTION_DOWN, b.centerX(), b.centerY());
					AppDriver.touch(game, android.view.MotionEvent.ACTION_UP, b.centerX(), b.centerY());
				}
			}
			AppDriver.frame(game);
			Thread.sleep(30);
		}
		return mode.getHits();
	}

	@Test
	public void khepriTapLevelCountsTapsForTwentySecondsThenSetOneIsPassed() throws Exception {
		// Index 47 is set 1, page 5, slot 7; set 2 starts at index 48.
		AppDriver.unlock(48);
		GameActivity game = AppDriver.start();
		goToSlot(game, 1, 5, 7);
		assertEquals(47, LevelManager.getCurrentIndex());
		AppDriver.tap(game, 240, 400); // the hint
		long begin = System.currentTimeMillis();
		int hits = tapKhepri(game, 1000);
		assertTrue(hits > 0);
		// The result must come within 400 frames, after at least 20 seconds, scoring 100 per hit.
		// It shows a PassSetOneTitle dialog whose positive button opens the store page.
		assertTrue(AppDriver.until(game, 9, 400));
		assertTrue(System.currentTimeMillis() - begin >= 20000);
		assertEquals(hits * 100, LevelManager.getCurrentLevel().getScore(), 0);
		assertEquals(game.getString(com.solbelor.slash.R.string.PassSetOneTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertEquals("market://details?id=com.solbelor.slash", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void lastLevelShowsTheMoreLevelsDialog() throws Exception {
		// With both 48 and 96 unlocked, set 2, page 5, slot 7 is index 95, whose result shows
		// MoreLevelInfoTitle instead.
		AppDriver.unlock(48, 96);
		GameActivity game = AppDriver.start();
		goToSlot(game, 2, 5, 7);
		assertEquals(95, LevelManager.getCurrentIndex());
		AppDriver.tap(game, 240, 400);
		tapKhepri(game, 1000);
		assertTrue(AppDriver.until(game, 9, 400));
		assertEquals(game.getString(com.solbelor.slash.R.string.MoreLevelInfoTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertEquals("market://details?id=com.solbelor.slash", shadowOf(game).getNextStartedActivity().getDataString());
	}
}
