/*
 * Two-image button that tracks a press and runs its ClickHandler on release. onTouch records a
 * press that lands inside the bounds, and the next ACTION_UP runs the handler wherever the finger
 * lifts. draw picks the image by state and applies alpha.
 */
package com.solbelor.kheprislash.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;

/**
 * Represents a button asked for pressed images.
 */
public class TouchButton {
	private Bitmap normalImage;
	private Bitmap pressedImage;
	private Paint paint;
	public int state;
	public int alpha;
	/**
	 * The bounds stay empty until setPosition is called, so no touch can land inside before then.
	 */
	public RectF bounds;
	public boolean pressed;
	protected ClickHandler handler;
	private float buttonWidth;
	private float buttonHeight;

	public static final int STATE_NORMAL = 0;
	public static final int STATE_PRESSED = 1;

	public TouchButton(final Bitmap normal, final Bitmap pressed) {
		state = STATE_NORMAL;
		normalImage = normal;
		pressedImage = pressed;

		this.pressed = false;
		bounds = new RectF();
		// The default handler's run is empty, so clicks do nothing until setHandler is called.
		handler = new ButtonClickHandler(this);

		// The size is fixed here from the normal image's width and the pressed image's height;
		// e.g. 100x40 bitmaps at scaleX 1.5 and scaleY 2 give a 150x80 button.
		buttonWidth = normalImage.getWidth() * BitmapCache.scaleX;
		buttonHeight = pressedImage.getHeight() * BitmapCache.scaleY;

		paint = new Paint();
		alpha = 255;
	}

	// set the position of button.
	public final void setPosition(final float x, final float y) {
		bounds.left = x;
		bounds.top = y;
		bounds.right = bounds.left + buttonWidth;
		bounds.bottom = bounds.top + buttonHeight;
	}

	// set the handler for the button, which is contain the logic when the
	// button has been touched.
	public final void setHandler(final ClickHandler ch) {
		handler = ch;
	}

	public void onTouch(final MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (x > bounds.left && x < bounds.right && y > bounds.top
					&& y < bounds.bottom) {
				state = STATE_PRESSED;
				pressed = true;
			}
			break;

		case MotionEvent.ACTION_UP:
			state = STATE_NORMAL;
			if (pressed) {
				handler.run();
				pressed = false;
			}
			break;
		}
	}

	// Change the default images
	public final void setImages(Bitmap normal, Bitmap pressed) {
		// The button keeps the size taken from the images passed to the constructor.
		normalImage = normal;
		pressedImage = pressed;
	}

	public void draw(final Canvas canvas) {
		paint.setAlpha(alpha);

		if (state == STATE_NORMAL) {
			BitmapUtils.drawBitmap(canvas, normalImage, bounds, paint);
		} else {
			BitmapUtils.drawBitmap(canvas, pressedImage, bounds, paint);
		}
	}
}
