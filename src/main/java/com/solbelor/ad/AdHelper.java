/*
 * Holds the dialog drawables in static fields shared across the process. The two load methods fill
 * them with plain colors, and the reset and release methods set them back to null.
 * releaseResources clears the banner trio and then calls resetDialogs, so after it every field is
 * null.
 */
package com.solbelor.ad;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The backgrounds of the banner and message dialogs. messageBackground is non-null only while the
 * message images are loaded, which is what AdManager.showMessage waits for.
 */
public final class AdHelper
{
  static Drawable bannerBackground;
  static Drawable itemBackground;
  static Drawable downloadButtonBackground;
  static Drawable messageBackground;
  static Drawable messageButtonBackground;

  /**
   * Each call replaces the three banner drawables with new instances.
   */
  static void loadBannerImages(final Context context)
  {
    bannerBackground = new ColorDrawable(0xff2b3a55);
    itemBackground = new ColorDrawable(0xff3f5277);
    downloadButtonBackground = new ColorDrawable(0xff2e8b57);
  }

  static void loadMessageImages(final Context context)
  {
    messageBackground = new ColorDrawable(0xff4a3b2a);
    messageButtonBackground = new ColorDrawable(0xffb8860b);
  }

  /**
   * Drops the message images once a message dialog is closed.
   */
  static void resetDialogs()
  {
    // Nulling messageBackground makes the message images count as not loaded again until
    // loadMessageImages runs.
    messageBackground = null;
    messageButtonBackground = null;
  }

  static void releaseResources()
  {
    bannerBackground = null;
    itemBackground = null;
    downloadButtonBackground = null;
    resetDialogs();
  }
}
