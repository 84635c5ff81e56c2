/*
 * Pairs a promoted game with its icon, which stays null until downloaded or if the download fails.
 */
package com.solbelor.ad;

import android.graphics.Bitmap;

import com.solbelor.service.ad.model.AdGame;

public final class BannerItem
{
  public AdGame game;
  public Bitmap icon;
}
