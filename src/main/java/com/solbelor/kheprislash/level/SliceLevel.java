/*
 * Runs a TimedMode level in which the player slices one shape by dragging across it. start must
 * run first, to fetch and restart the current level and clear touch state, and begin then starts
 * the timer. draw renders the background, the level, the cut preview, sparks, a piece count and
 * the remaining time, and asks GameFlow for result screen 2 once the level is finished. onTouch
 * intersects each drag segment with the slash polygon and passes pairs of those crossing points to
 * the level as cut lines.
 */
package com.solbelor.kheprislash.level;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.aim.TrajectoryPreview;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.effect.SlashTrail;
import com.solbelor.kheprislash.geometry.Collision;
import com.solbelor.kheprislash.geometry.IntersectionList;
import com.solbelor.kheprislash.geometry.Line;
import com.solbelor.kheprislash.geometry.Point2;
import com.solbelor.kheprislash.geometry.Polygon;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.kheprislash.level2.TimedMode;

import java.util.ArrayList;

public final class SliceLevel {
	private boolean started;

	/**
	 * Set when a touch lands inside the polygon and cleared only on ACTION_UP, so a drag that
	 * leaves the shape keeps cutting.
	 */
	private boolean cutting;
	private boolean onPiece;
	private float touchX;
	private float touchY;
	private float startX;
	private float startY;

	private TimedMode game;
	private TrajectoryPreview cutter = new TrajectoryPreview();
	private SlashTrail sparks = new SlashTrail();

	private int textX;
	private int textY;
	private float textSize;
	private int piecesX;
	private int piecesY;
	private int timeX;
	private int timeY;
	private float timeSize;

	/**
	 * Crossing points of the drag with the polygon edges, waiting to be paired into cut lines.
	 */
	private ArrayList<Point2> touchedPoints = new ArrayList<Point2>();

	public SliceLevel() {
		super();
		cutting = false;
		textX = (int) (10 * BitmapCache.scaleX);
		textY = (int) (100 * BitmapCache.scaleY);
		piecesX = (int) (120 * BitmapCache.scaleX);
		piecesY = (int) (150 * BitmapCache.scaleY);
		textSize = 60 * BitmapCache.scaleY;

		timeX = (int) (150 * BitmapCache.scaleX);
		timeY = (int) (265 * BitmapCache.scaleY);
		timeSize = 60 * BitmapCache.scaleY;
	}

	public void start() {
		game = ((TimedMode) LevelManager.getCurrentLevel());
		game.restart();

		touchedPoints.clear();
		cutter.reset();
		cutting = false;
		onPiece = false;

		BitmapCache.frozen = false;
		started = false;
	}

	/**
	 * Needs start to have run, because it uses the level that start fetched.
	 */
	public void begin() {
		started = true;
		game.startTimer();
	}

	public void draw(Canvas canvas) {

		BitmapUtils.drawBitmap(canvas, BitmapCache.gameBg,
				BitmapCache.screenRect);
		game.draw(canvas);
		cutter.draw(canvas);
		sparks.draw(canvas);

		Paint paint = new Paint();
		paint.setTypeface(BitmapCache.typeface);
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);

		if (LevelManager.getCurrentIndex() == 23) {
			canvas.drawText("You have cut the hotdog", textX, textY, paint);
		} else {
			canvas.drawText("You have cut the banana", textX, textY, paint);
		}
		canvas.drawText("to " + game.getHits() + " pieces", piecesX, piecesY,
				paint);

		// Seconds and tens of milliseconds with no padding, e.g. 9050 ms shows "9 : 5".
		long seconds = game.getRemainingTime() / 1000;
		long milliseconds = game.getRemainingTime() % 1000;

		Paint paint2 = new Paint();
		paint2.setTypeface(BitmapCache.typeface);
		paint2.setColor(Color.WHITE);
		paint2.setTextSize(timeSize);
		canvas.drawText(seconds + " : " + milliseconds / 10, timeX, timeY, paint2);

		// The result is requested only after begin, once the level reports finished, and only
		// while GameFlow reports state 7.
		if (started && game.isFinished()
				&& GameFlow.currentState() == 7) {
			GameFlow.showResult(2);
		}
	}

	public void onTouch(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();

		// onPiece is computed again on every event from the level's current polygon.
		Polygon slash = game.getSlashState();

		if (Collision.containsPoint(touchX, touchY, slash)) {
			onPiece = true;
		} else {
			onPiece = false;
		}

		if (onPiece) {
			cutting = true;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = touchX;
			startY = touchY;
			break;
		case MotionEvent.ACTION_UP:
			cutting = false;
			break;
		case MotionEvent.ACTION_MOVE:

			if (game.isFinished()) {
				break;
			}

			if (cutting) {
				// The segment runs from the previous event's position to this one, so a fast drag
				// still crosses edges it jumped over.
				Line newLine = new Line(startX, startY, touchX, touchY);
				final IntersectionList intersections = Collision
						.findIntersections(newLine, slash);
				for (int i = 0; i < intersections.size(); i++) {
					touchedPoints.add(intersections.getPoint(i));
				}
			}

			// One point means the drag has entered but not yet left the shape. The preview follows
			// the finger while it is inside; outside, the lone point is dropped.
			if (touchedPoints.size() == 1) {
				if (onPiece) {
					cutter.setEndpoints(touchedPoints.get(0), new Point2(
							touchX, touchY));
				} else {
					touchedPoints.clear();
				}
			} else if (touchedPoints.size() == 0) {
				cutter.clearLine();
			}

			// Points are used in pairs. A result of 1 drops only the first point, so the second
			// starts the next pair; 2 drops both and shows sparks; any other result drops both.
			// E.g. with A, B and C, A-B is tried, and a 1 leads to B-C.
			while (touchedPoints.size() > 1) {
				cutter.setEndpoints(touchedPoints.get(0),
						touchedPoints.get(1));
				final int cut = game.onTouch(cutter.getLine());

				if (cut == 1) {
					touchedPoints.remove(0);
				} else if (cut == 2) {
					touchedPoints.remove(0);
					touchedPoints.remove(0);

					sparks.setQuad(cutter.getStart().x, cutter.getStart().y,
							cutter.getEnd().x, cutter.getEnd().y);
					cutter.clearLine();
				} else {
					touchedPoints.remove(0);
					touchedPoints.remove(0);
				}
			}

			break;
		default:
			break;
		}

		// The next move's segment begins where this event ended.
		startX = touchX;
		startY = touchY;

		// Once the finger lifts, the preview and any pending points are cleared.
		if (!cutting) {
			cutter.clearLine();
			touchedPoints.clear();
		}

	}
}
