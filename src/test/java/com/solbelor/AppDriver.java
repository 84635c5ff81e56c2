/*
 * Static helpers that tests call in order: launch starts the splash, fade moves its clock, load
 * runs the loading screen, and game creates the game activity, with start chaining all four. Later
 * helpers draw frames by calling GameState directly and send touches to the GameView, scaling
 * layout coordinates by BitmapCache's factors. cutAway and its private geometry helpers pick and
 * stroke one straight cut through the current board. launch resets game statics first, since
 * static fields outlive one activity in the test JVM.
 */
package com.solbelor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solbelor.age.framework.state.GameState;
import com.solbelor.age.framework.view.GameView;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.LoadingActivity;
import com.solbelor.kheprislash.entity.FloatingSprite;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.geometry.Polygon;
import com.solbelor.kheprislash.level2.ChallengeMode;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.slash.FirstPage;
import com.solbelor.slash.R;
import com.solbelor.util.prefs.PrefsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app in Robolectric as Android would: launcher intent, splash fade, loading screen on
 * an SDK 10 device, game activity, the game view's first surface change, then frames and touches.
 */
public final class AppDriver {
	/** What System.exit throws here, so that no run ends the JVM. */
	public static final class ExitException extends SecurityException {
		public ExitException(int status) {
			super("System.exit(" + status + ")");
		}
	}

	/**
	 * Installs the manager only when none is set, so later calls do nothing.
	 */
	public static void guardExit() {
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new SecurityManager() {
				// Empty, so installing this manager allows every permission other than exit.
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					// Exit is refused when any frame on the stack belongs to the app's package,
					// and allowed when only other code, such as the test runner, asks for it.
					for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
						// AppDriver and its nested classes are excluded because checkExit itself
						// runs in AppDriver$1, whose frame is always on this stack.
						if (frame.getClassName().startsWith("com.solbelor.")
								&& !frame.getClassName().startsWith(AppDriver.class.getName())) {
							throw new ExitException(status);
						}
					}
				}
			});
		}
	}

	/** Starts the services stand-in at the services setting's port; stop it with destroy. */
	public static Process services() throws Exception {
		String url = System.getProperty(com.solbelor.service.transport.Transport.SETTING);
		// The port comes from the setting: one with port 18765 gives 18765, and one with no port
		// gives -1.
		Process server = new ProcessBuilder("python3", "stubs/server/services.py",
				String.valueOf(new java.net.URI(url).getPort())).redirectErrorStream(true).start();
		// Blocks until the process writes its first byte, stderr included, so the method returns
		// only after the server has written something.
		server.getInputStream().read();
		return server;
	}

	/** What the stand-in has recorded. */
	public static org.json.JSONObject servicesState() throws Exception {
		String url = System.getProperty(com.solbelor.service.transport.Transport.SETTING);
		java.io.InputStream in = new java.net.URL(url + "/state").openStream();
		String text = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return new org.json.JSONObject(text);
	}

	/** Waits for the ad config fetches that the splash started. */
	public static void joinAdLoaders() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Matches only threads whose runtime class is exactly AdConfigLoader; a Runnable run
			// by a plain Thread is not found.
			if (t.getClass().getName().equals("com.solbelor.ad.AdConfigLoader")) {
				// Waits at most 10 seconds each and does not report a thread still running after
				// that.
				t.join(10000);
			}
		}
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static FirstPage launch() {
		// Exit is guarded before any app code runs.
		guardExit();
		// a new process: the game's static state starts afresh
		com.solbelor.kheprislash.achievement.AchievementManager.initialized = false;
		com.solbelor.kheprislash.audio.SoundPlayer.enabled = true;
		com.solbelor.gamebox.GameBox.isShowing = false;
		// The field is private, so it is cleared by reflection; played reads it the same way.
		ReflectionHelpers.setStaticField(com.solbelor.kheprislash.audio.SoundPlayer.class, "soundPool", null);
		// the host's media player plays any sound the app ships
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The package manager resolves the launcher intent for this package, the one the home
		// screen would send.
		Intent launcher = context().getPackageManager()
				.getLaunchIntentForPackage(context().getPackageName());
		// setup takes the activity through create, start, postCreate, resume and visible before
		// returning.
		return Robolectric.buildActivity(FirstPage.class, launcher).setup().get();
	}

	public static void idle(long millis) {
		// Moves the paused main looper's clock forward by millis and runs every task that falls
		// due; idle(0) runs only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits out the splash and its fade; returns the intent FadeListener started. */
	public static Intent fade(FirstPage page) {
		// The clock moves 6100 ms in all, in two steps of 2000 and 4100.
		idle(2000);
		idle(4100);
		// getNextStartedActivity removes the intent it returns and gives null when nothing was
		// started.
		return shadowOf(page).getNextStartedActivity();
	}

	/** Runs the loading screen as on an SDK 10 phone; returns the activity once loading ended. */
	public static LoadingActivity load(Intent intent, int sdk) throws InterruptedException {
		int realSdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static final field, set by reflection and restored in finally, so later
		// code in the same JVM sees the real value.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		try {
			LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent)
					.setup().get();
			long end = System.currentTimeMillis() + 60000;
			// Only for sdk 10 or lower does it poll, up to 60 seconds, for a started activity;
			// each round sleeps 50 ms for the loading thread, then runs due main-looper tasks.
			// peek leaves the intent in place for the caller.
			while (sdk <= 10 && shadowOf(loading).peekNextStartedActivity() == null
					&& System.currentTimeMillis() < end) {
				Thread.sleep(50);
				idle(0);
			}
			// A last pause and idle run what the loading thread posted after the start was seen; a
			// timeout is not reported, so the caller may find no started activity.
			Thread.sleep(200);
			idle(0);
			return loading;
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", realSdk);
		}
	}

	/** Creates the game from the intent and hands it its first surface change. */
	public static GameActivity game(Intent intent) {
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		GameView view = view(game);
		// surfaceChanged is called directly, with format 0 and the view's laid-out width and
		// height.
		view.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
		idle(0);
		return game;
	}

	/** The whole start, from the launcher to the title screen. */
	public static GameActivity start() throws InterruptedException {
		FirstPage page = launch();
		Intent next = fade(page);
		joinAdLoaders();
		LoadingActivity loading = load(next, 10);
		// The intent is taken here with get, since load only peeked at it.
		return game(shadowOf(loading).getNextStartedActivity());
	}

	public static GameView view(GameActivity game) {
		return (GameView) game.findViewById(R.id.game_view);
	}

	public static GameState state(GameActivity game) {
		// Read by reflection from the private field gameState.
		return ReflectionHelpers.getField(game, "gameState");
	}

	/** One frame of the render loop, drawn into a new screen-sized bitmap. */
	public static Bitmap frame(GameActivity game) {
		// A fresh bitmap each call, sized from BitmapCache's screen size, so a caller may keep or
		// save it.
		Bitmap screen = Bitmap.createBitmap(com.solbelor.kheprislash.cache.BitmapCache.screenWidth,
				com.solbelor.kheprislash.cache.BitmapCache.screenHeight, Bitmap.Config.ARGB_8888);
		GameState state = state(game);
		// checkState runs before draw, as in one turn of the render loop; then idle(0) runs
		// main-thread tasks the frame posted.
		state.checkState();
		state.draw(new Canvas(screen));
		idle(0);
		return screen;
	}

	public static void frames(GameActivity game, int count) {
		for (int i = 0; i < count; i++) {
			frame(game);
		}
	}

	public static void touch(GameActivity game, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same and meta state is 0; the event is recycled right
		// after dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view(game).onTouchEvent(event);
		event.recycle();
	}

	/** A tap at a point of the 480x854 layout, on the frame just drawn. */
	public static void tap(GameActivity game, float x, float y) {
		frame(game);
		// Layout points are scaled to screen pixels: with scaleX 1.5, x 240 becomes 360.
		float sx = com.solbelor.kheprislash.cache.BitmapCache.scaleX;
		float sy = com.solbelor.kheprislash.cache.BitmapCache.scaleY;
		touch(game, MotionEvent.ACTION_DOWN, x * sx, y * sy);
		touch(game, MotionEvent.ACTION_UP, x * sx, y * sy);
	}

	/** A drag through the given layout points, one move event a point. */
	public static void drag(GameActivity game, float... xy) {
		float sx = com.solbelor.kheprislash.cache.BitmapCache.scaleX;
		float sy = com.solbelor.kheprislash.cache.BitmapCache.scaleY;
		// The first pair is the down point, every later pair including the last is a move, and the
		// up repeats the last pair: drag(240, 600, 240, 500) gives down at (240, 600), then a move
		// and an up at (240, 500). At least one pair is needed.
		touch(game, MotionEvent.ACTION_DOWN, xy[0] * sx, xy[1] * sy);
		for (int i = 2; i < xy.length; i += 2) {
			touch(game, MotionEvent.ACTION_MOVE, xy[i] * sx, xy[i + 1] * sy);
		}
		touch(game, MotionEvent.ACTION_UP, xy[xy.length - 2] * sx, xy[xy.length - 1] * sy);
	}

	/** Draws frames until GameFlow reaches the state, at most the given count. */
	public static boolean until(GameActivity game, int state, int maxFrames) throws InterruptedException {
		for (int i = 0; i < maxFrames; i++) {
			// Checked before drawing, so a state already reached returns true with no frame; the 5
			// ms sleep gives other threads time between frames.
			if (com.solbelor.kheprislash.level.GameFlow.currentState() == state) {
				return true;
			}
			frame(game);
			Thread.sleep(5);
		}
		// One last check, which counts the final frame drawn.
		return com.solbelor.kheprislash.level.GameFlow.currentState() == state;
	}

	/** From the title, Play and the set button, to that set's stage select. */
	public static void stageSelect(GameActivity game, int set) throws InterruptedException {
		tap(game, 240, 305);
		until(game, 3, 100);
		// Set buttons are 197 layout units apart: set 1 is at y 177, set 2 at 374, set 3 at 571.
		tap(game, 240, 177 + (set - 1) * 197);
		until(game, 5, 100);
	}

	/** Saved progress, as a former session leaves it: the levels (1-based) are unlocked. */
	public static void unlock(int... levels) {
		for (int level : levels) {
			// Writes false under SLASH_PREFERENCE_LOCK plus the level, such as
			// SLASH_PREFERENCE_LOCK3; a level never written reads true, since PrefsStore reads
			// missing booleans as true.
			PrefsStore.putBoolean(context(), "SLASH_PREFERENCE_LOCK" + level, false);
		}
	}

	/** Swipes the stage select to its next page. */
	public static void nextPage(GameActivity game) {
		frame(game);
		// An upward drag from y 600 to 300 in three moves of 100, then 15 frames are drawn.
		drag(game, 240, 600, 240, 500, 240, 400, 240, 300);
		frames(game, 15);
	}

	public static void back(GameActivity game) {
		frame(game);
		// After a frame is drawn, only a down event is sent, straight to the activity's onKeyDown.
		game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
	}

	/** Taps the level button in the slot (0..7) of the stage select page shown; waits for play. */
	public static boolean playSlot(GameActivity game, int slot) throws InterruptedException {
		// Slots form two columns 150 apart and rows 140 apart: slot 0 is at (195, 185), slot 3 at
		// (345, 325), slot 7 at (345, 605).
		tap(game, 195 + (slot % 2) * 150, 185 + (slot / 2) * 140);
		return until(game, 7, 400);
	}

	/** A stroke in screen pixels from (x0, y0) to (x1, y1), in small steps. */
	public static void stroke(GameActivity game, float x0, float y0, float x1, float y1) {
		// One move per 8 px or less: a 100 px stroke gives 100 / 8 = 12 plus 1, so 13 moves of
		// about 7.7 px; the last move lands on the end point, and a zero-length stroke still gets
		// one. Points are screen pixels, not scaled.
		int steps = (int) (Math.hypot(x1 - x0, y1 - y0) / 8) + 1;
		touch(game, MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= steps; i++) {
			touch(game, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
		}
		touch(game, MotionEvent.ACTION_UP, x1, y1);
	}

	public static boolean played(int sound) {
		android.media.SoundPool pool = ReflectionHelpers.getStaticField(
				com.solbelor.kheprislash.audio.SoundPlayer.class, "soundPool");
		// Asks the Robolectric shadow of the pool whether that resource id was played.
		return shadowOf(pool).wasResourcePlayed(sound);
	}

	public static ChallengeMode stage() {
		// Throws ClassCastException when the current level is not a ChallengeMode.
		return (ChallengeMode) LevelManager.getCurrentLevel();
	}

	/**
	 * Cuts the board along the chord, of 72 directions, that takes away the most area while every
	 * target keeps the margin from it, and no more than maxShare; only when that takes at least
	 * minShare of the whole board.
	 * Returns the share taken, 0 when no cut was made.
	 */
	public static float cutAway(GameActivity game, float margin, float minShare, float maxShare) {
		Polygon shape = stage().getBoard().getShape().getShape();
		List<FloatingSprite> targets = stage().getBoard().getActiveTargets();
		// The vertices are the start points of the shape's edges, in edge order.
		float[][] points = new float[shape.size()][];
		for (int i = 0; i < points.length; i++) {
			Point2 v = shape.getEdge(i).getStart();
			points[i] = new float[] {v.x, v.y};
		}
		float best = 0, bestNx = 0, bestNy = 0, bestC = 0;
		for (int k = 0; k < 72; k++) {
			// Normals are pi/36, or 5 degrees, apart, so 72 of them cover the full circle.
			float nx = (float) Math.cos(k * Math.PI / 36), ny = (float) Math.sin(k * Math.PI / 36);
			// c becomes the lowest target projection on the normal minus margin, so every target
			// lies at least margin inside the kept side of nx*x + ny*y = c. For a normal of about
			// (0, 1), targets at y 300 and 500 and margin 70, c is 230.
			float c = Float.MAX_VALUE;
			for (FloatingSprite t : targets) {
				c = Math.min(c, nx * t.getX() + ny * t.getY() - margin);
			}
			// The area cut off is divided by the board's full area, so the share is of the whole
			// board, not of the part left.
			float share = (area(points) - area(keep(points, nx, ny, c)))
					/ stage().getBoard().getFullArea();
			// best starts at 0 and must be beaten strictly, so a direction that removes nothing is
			// never chosen, and of equal shares the first direction wins.
			if (share > best && share <= maxShare) {
				best = share;
				bestNx = nx;
				bestNy = ny;
				bestC = c;
			}
		}
		if (best < minShare) {
			return 0;
		}
		// Since the normal has length 1, (mx, my) is the point of the line closest to the origin;
		// the stroke runs 1500 px each way along the line. In the example above it goes from
		// (-1500, 230) to (1500, 230). Board coordinates go to stroke unscaled, as screen pixels.
		float mx = bestNx * bestC, my = bestNy * bestC;
		stroke(game, mx - bestNy * 1500, my + bestNx * 1500, mx + bestNy * 1500, my - bestNx * 1500);
		return best;
	}

	/**
	 * The plain average of the vertices, not the area centroid: (0,0), (2,0), (2,2), (0,2) give
	 * (1, 1), and vertices bunched on one side pull the point there.
	 */
	public static Point2 centre(Polygon shape) {
		Point2 c = new Point2();
		for (int i = 0; i < shape.size(); i++) {
			c.x += shape.getEdge(i).getStart().x / shape.size();
			c.y += shape.getEdge(i).getStart().y / shape.size();
		}
		return c;
	}

	/** Cuts the board down until the round is won. */
	public static void winByCutting(GameActivity game) throws InterruptedException {
		// At most 300 rounds. Each round cuts at least 0.3% of the board, keeping a margin of 70
		// round the targets, then draws 2 frames; a round with no qualifying cut only draws the
		// frames.
		for (int i = 0; i < 300 && com.solbelor.kheprislash.level.GameFlow.currentState() == 7; i++) {
			cutAway(game, 70, 0.003f, 1);
			frames(game, 2);
		}
	}

	/** From the start, level 1 played and won, up to its result screen. */
	public static GameActivity wonLevelOne() throws Exception {
		GameActivity game = start();
		stageSelect(game, 1);
		if (!playSlot(game, 0)) {
			throw new AssertionError("level 1 did not start");
		}
		tap(game, 240, 400); // the hint
		winByCutting(game);
		if (!until(game, 9, 200)) {
			throw new AssertionError("no result screen");
		}
		return game;
	}

	/**
	 * Shoelace formula: half the absolute sum of cross products of consecutive vertices, so either
	 * winding gives a positive area. The square (0,0), (2,0), (2,2), (0,2) sums to 0 + 4 + 4 + 0 =
	 * 8, giving 4; an empty array gives 0.
	 */
	private static float area(float[][] p) {
		float sum = 0;
		for (int i = 0; i < p.length; i++) {
			float[] a = p[i], b = p[(i + 1) % p.length];
			sum += a[0] * b[1] - b[0] * a[1];
		}
		return Math.abs(sum) / 2;
	}

	/** The part of the polygon where nx*x + ny*y >= c. */
	private static float[][] keep(float[][] p, float nx, float ny, float c) {
		// Clips against one half-plane, walking edges in order so the result stays an ordered
		// polygon: each vertex on the kept side is added, and where an edge crosses the line the
		// crossing point is added too.
		List<float[]> out = new java.util.ArrayList<float[]>();
		for (int i = 0; i < p.length; i++) {
			float[] a = p[i], b = p[(i + 1) % p.length];
			float da = nx * a[0] + ny * a[1] - c, db = nx * b[0] + ny * b[1] - c;
			if (da >= 0) {
				out.add(a);
			}
			if ((da >= 0) != (db >= 0)) {
				// t is where the signed distance reaches 0 from a to b: a (0, 0), b (0, 10),
				// normal (0, 1) and c 4 give da -4, db 6, t 0.4 and the point (0, 4). da and db
				// differ in sign here, so da - db is never 0.
				float t = da / (da - db);
				out.add(new float[] {a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1])});
			}
		}
		return out.toArray(new float[0][]);
	}

	public static File save(Bitmap screen, String name) throws IOException {
		// Written as name.png under target in the working directory, replacing any file of that
		// name; the quality value is ignored for PNG.
		File file = new File("target", name + ".png").getAbsoluteFile();
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
