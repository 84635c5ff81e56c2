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
import com.solbelor.slash.FirstPage;
import com.solbelor.slash.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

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

	public static void guardExit() {
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
						if (frame.getClassName().startsWith("com.solbelor.")
								&& !frame.getClassName().startsWith(AppDriver.class.getName())) {
							throw new ExitException(status);
						}
					}
				}
			});
		}
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static FirstPage launch() {
		guardExit();
		// the host's media player plays any sound the app ships
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent launcher = context().getPackageManager()
				.getLaunchIntentForPackage(context().getPackageName());
		return Robolectric.buildActivity(FirstPage.class, launcher).setup().get();
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits out the splash and its fade; returns the intent FadeListener started. */
	public static Intent fade(FirstPage page) {
		idle(2000);
		idle(4100);
		return shadowOf(page).getNextStartedActivity();
	}

	/** Runs the loading screen as on an SDK 10 phone; returns the activity once loading ended. */
	public static LoadingActivity load(Intent intent, int sdk) throws InterruptedException {
		int realSdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		try {
			LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent)
					.setup().get();
			long end = System.currentTimeMillis() + 60000;
			while (sdk <= 10 && shadowOf(loading).peekNextStartedActivity() == null
					&& System.currentTimeMillis() < end) {
				Thread.sleep(50);
				idle(0);
			}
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
		view.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
		idle(0);
		return game;
	}

	/** The whole start, from the launcher to the title screen. */
	public static GameActivity start() throws InterruptedException {
		FirstPage page = launch();
		LoadingActivity loading = load(fade(page), 10);
		return game(shadowOf(loading).getNextStartedActivity());
	}

	public static GameView view(GameActivity game) {
		return (GameView) game.findViewById(R.id.game_view);
	}

	public static GameState state(GameActivity game) {
		return ReflectionHelpers.getField(game, "gameState");
	}

	/** One frame of the render loop, drawn into a new screen-sized bitmap. */
	public static Bitmap frame(GameActivity game) {
		Bitmap screen = Bitmap.createBitmap(com.solbelor.kheprislash.cache.BitmapCache.screenWidth,
				com.solbelor.kheprislash.cache.BitmapCache.screenHeight, Bitmap.Config.ARGB_8888);
		GameState state = state(game);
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
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view(game).onTouchEvent(event);
		event.recycle();
	}

	/** A tap at a point of the 480x854 layout. */
	public static void tap(GameActivity game, float x, float y) {
		float sx = com.solbelor.kheprislash.cache.BitmapCache.scaleX;
		float sy = com.solbelor.kheprislash.cache.BitmapCache.scaleY;
		touch(game, MotionEvent.ACTION_DOWN, x * sx, y * sy);
		touch(game, MotionEvent.ACTION_UP, x * sx, y * sy);
	}

	public static File save(Bitmap screen, String name) throws IOException {
		File file = new File("target", name + ".png").getAbsoluteFile();
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
