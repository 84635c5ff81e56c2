/*
 * Decodes, scales, slices, draws and releases Android bitmaps, plus small array helpers that
 * reorder frame arrays. Each bitmap the decode, split and scale helpers create is added to one
 * static list, so releaseAll can recycle them together. The loaders reuse a passed bitmap or array
 * while it is still usable and decode again once it is null or recycled.
 */
package com.solbelor.age.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapUtils {
	/**
	 * Shared by the split, decode and scale helpers; releaseAll recycles every entry and empties
	 * it.
	 */
	private static ArrayList cache = new ArrayList();

	// =============================== bitmap basics ===========================
	public static void recycle(Bitmap bmp) {
		// A null or already recycled bitmap is left alone, so the same bitmap can be released
		// twice.
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
		}
	}

	public static void drawBitmap(Canvas canvas, Bitmap bmp, float x, float y,
			Paint paint) {
		// Null or recycled bitmaps are skipped, because drawing a recycled bitmap raises an
		// exception on Android.
		if (bmp == null || bmp.isRecycled()) {
			return;
		}
		canvas.drawBitmap(bmp, x, y, paint);
	}

	public static void drawBitmap(Canvas canvas, Bitmap bmp, Rect rect) {
		if (bmp == null || bmp.isRecycled()) {
			return;
		}
		// A null source rect draws the whole bitmap stretched into rect, with no paint.
		canvas.drawBitmap(bmp, null, rect, null);
	}

	public static void drawBitmap(Canvas canvas, Bitmap bmp, RectF rect,
			Paint paint) {
		if (bmp == null || bmp.isRecycled()) {
			return;
		}
		canvas.drawBitmap(bmp, null, rect, paint);
	}

	/**
	 * Crops only along the top row, left to right: columns 4, width 32 and count 3 give cells at x
	 * 0, 32 and 64. With fewer columns than count, the remaining slots stay null.
	 */
	public static Bitmap[] splitBitmap(Bitmap src, int columns, int width,
			int height, int count) {
		Bitmap[] bitmaps = new Bitmap[count];
		int currentCount = 0;

		int st_y = 0; // bitmap 'y' position to start cropping
		int st_x = 0; // bitmap 'x' position to start cropping

		for (int i = 0; i < columns && currentCount != count; i++) {
			st_x = i * width;
			bitmaps[currentCount] = Bitmap.createBitmap(src, st_x, st_y,
					width, height);
			cache.add(bitmaps[currentCount]);
			currentCount++;
		}
		return bitmaps;
	}

	public static void releaseAll() {
		Iterator it = cache.iterator();
		while (it.hasNext()) {
			Bitmap bitmap = (Bitmap) it.next();
			recycle(bitmap);
		}
		cache.clear();
		System.gc();
	}

	// =================================Bitmap's builder=================
	public static Bitmap decodeOrKeep(Bitmap bitmap, int resourceId,
			Resources resources) {
		// Returns the passed bitmap while it is usable; otherwise decodes the resource as RGB_565,
		// which has no alpha channel.
		Bitmap result = bitmap;

		if (result == null || result.isRecycled()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			result = BitmapFactory.decodeResource(resources, resourceId,
					options);
			cache.add(result);
		}
		return result;
	}

	/**
	 * The full-size decode is recycled right after scaling, unless the scale kept it as it is.
	 * Sizes truncate: 100 px at 0.33 gives 33.
	 */
	public static Bitmap getScaledBitmap(Bitmap scaledcacheBitmap,
			int resourceId, Resources resources, float scale_x, float scale_y) {
		Bitmap result = scaledcacheBitmap;
		if (result == null || result.isRecycled()) {
			Bitmap originalBitmap = BitmapFactory
					.decodeResource(resources, resourceId);

			result = Bitmap.createScaledBitmap(originalBitmap,
					(int) (originalBitmap.getWidth() * scale_x),
					(int) (originalBitmap.getHeight() * scale_y), true);
			// at scale 1 the scaled bitmap is the decoded one itself
			if (result != originalBitmap) {
				originalBitmap.recycle();
			}
			synchronized (cache) {
				cache.add(result);
			}

		}
		return result;
	}

	/**
	 * Frame i comes from the drawable named resourceName_i in the app package, so "walk" with
	 * frameCount 3 loads walk_0, walk_1 and walk_2.
	 */
	public static Bitmap[] loadFrames(Bitmap[] bitmaps,
			final Context context, final String resourceName,
			int frameCount, float scale_x, float scale_y) {
		// If any slot is missing or recycled the whole array is reloaded; otherwise it is returned
		// unchanged.
		if (needsLoading(bitmaps)) {
			bitmaps = new Bitmap[frameCount];
			for (int i = 0; i < frameCount; i++) {
				int resId = context
						.getResources()
						.getIdentifier(
								context.getPackageName() + ":drawable/"
										+ resourceName + "_" + i, null, null);

				bitmaps[i] = decodeScaledResource(resId, context.getResources(), scale_x,
						scale_y);
			}
		}
		return bitmaps;
	}

	public static Bitmap[] loadFrames(Bitmap[] bitmaps,
			final Context context, final String resourceName) {
		if (needsLoading(bitmaps)) {
			// Always four frames, _0 to _3, decoded unscaled as RGB_565.
			bitmaps = new Bitmap[4];
			for (int i = 0; i < bitmaps.length; i++) {
				int resId = context
						.getResources()
						.getIdentifier(
								context.getPackageName() + ":drawable/"
										+ resourceName + "_" + i, null, null);
				bitmaps[i] = decodeOrKeep(null, resId,
						context.getResources());
			}
		}
		return bitmaps;
	}

	private static Bitmap decodeScaledResource(int id, Resources resources, float scale_x,
			float scale_y) {
		Bitmap rawBitmap = BitmapFactory.decodeResource(resources, id);
		int scaledWidth = (int) (rawBitmap.getWidth() * scale_x);
		int scaledHeight = (int) (rawBitmap.getHeight() * scale_y);

		Bitmap result = rawBitmap;
		// Exact comparison: only when both factors are exactly 1 is the decoded bitmap kept as it
		// is; 64x48 at 0.5 becomes 32x24.
		if (scale_x != 1.0f || scale_y != 1.0f) {
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(rawBitmap,
					scaledWidth, scaledHeight, true);
			rawBitmap.recycle();
			result = scaledBitmap;
		}

		synchronized (cache) {
			cache.add(result);
		}

		return result;
	}

	/**
	 * An empty array is not null and has no bad slot, so it counts as loaded.
	 */
	private static boolean needsLoading(Bitmap[] bitmaps) {
		if (bitmaps == null) {
			return true;
		}
		if (bitmaps != null && bitmaps.length > 0) {
			for (int i = 0; i < bitmaps.length; i++) {
				if (bitmaps[i] == null) {
					return true;
				}
				if (bitmaps[i].isRecycled()) {
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * The result is one longer, with src at slot 0; the bitmaps are shared, not copied.
	 */
	public static Bitmap[] prepend(Bitmap src, Bitmap[] origins) {
		Bitmap[] bitmaps = new Bitmap[origins.length + 1];
		bitmaps[0] = src;
		for (int i = 1; i < bitmaps.length; i++) {
			bitmaps[i] = origins[i - 1];
		}
		return bitmaps;
	}

	public static Bitmap[] subBitmaps(Bitmap[] frames, int start, int length) {
		// A range past the end gives null: with 5 frames, start 3 and length 3 reach 6.
		if ((start + length) > frames.length) {
			return null;
		}

		Bitmap[] result = new Bitmap[length];
		for (int i = 0; i < length; i++) {
			result[i] = frames[start + i];
		}

		return result;
	}

	public static Bitmap[] reverse(Bitmap[] frames) {
		Bitmap[] result = new Bitmap[frames.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = frames[result.length - i - 1];
		}
		return result;
	}

	/**
	 * All frames are scaled to the first frame's size. The inputs are then recycled, unless kept as
	 * their own result, and their slots nulled.
	 */
	public static Bitmap[] scaleBitmaps(Bitmap[] bitmaps, float scaleX,
			float scaleY) {
		int width = bitmaps[0].getWidth();
		int height = bitmaps[0].getHeight();

		Bitmap[] result = new Bitmap[bitmaps.length];
		for (int i = 0; i < result.length; i++) {
			// Every frame takes the first frame's size times the factors, so with a first frame of
			// 100x80 at 0.5 all results are 50x40. A null or recycled input gives null.
			result[i] = scaleBitmap(bitmaps[i], width, height, scaleX, scaleY);
		}

		// scaleBitmap already recycled each source that differs from its result, so recycle finds
		// it recycled and does nothing; this loop mainly nulls the caller's slots.
		for (int i = 0; i < bitmaps.length; i++) {
			// at scale 1 a frame may be its own result, and is kept
			if (bitmaps[i] != result[i]) {
				recycle(bitmaps[i]);
			}
			bitmaps[i] = null;
		}
		return result;
	}

	private static Bitmap scaleBitmap(Bitmap src, int width, int height,
			float scaleX, float scaleY) {
		Bitmap result = null;
		// The target size comes from the given width and height, not from src.
		int newWidth = (int) (width * scaleX);
		int newHeight = (int) (height * scaleY);

		if (src == null || src.isRecycled()) {
			return result;
		}

		result = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
		// When the size does not change, createScaledBitmap can return src itself, which must then
		// stay alive.
		if (result != src) {
			src.recycle();
		}
		synchronized (cache) {
			cache.add(result);
		}

		return result;
	}
}
