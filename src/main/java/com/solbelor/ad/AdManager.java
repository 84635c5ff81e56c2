/*
 * Holds the ad state shared between the loader threads and the UI, and provides the entry points
 * the app calls. init starts AdConfigLoader, which fills gameList, showPercent, upgrade and
 * notice. loadAds then builds the banner dialog and starts AdInitThread, which sets ready.
 * showMessage and showBanner read these fields to decide what to display, and every public entry
 * point returns at once when ads are disabled.
 */
package com.solbelor.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solbelor.service.ad.model.AdMessage;
import com.solbelor.service.ad.model.AdUpgrade;
import com.solbelor.util.CommonUtil;
import com.solbelor.util.prefs.PrefsStore;

import java.util.List;
import java.util.Random;

public final class AdManager
{
	static List gameList;
	static boolean ready = false;

	static int showPercent = 0;

	static BannerDialog bannerDialog;
	private static MessageDialog messageDialog;

	static AdUpgrade upgrade;
	static AdMessage notice;

	static int noticeVersion = 0;
	static int currentVersion = 0;

	public static final void init(final Context context)
  {
    if (CommonUtil.isAdsDisabled())
    {
      return;
    }
    new AdConfigLoader(context).start();
  }

  static int getVersionCode(final Context context)
  {
    final String packageName = context.getPackageName();
    // Stays 1 when the package lookup fails.
    int versionCode = 1;

    try {
      final PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(packageName, 0);
      versionCode =  packageInfo.versionCode;
    }
    catch (final PackageManager.NameNotFoundException e)
    {
    }

    return versionCode;
  }


  public static final void loadAds(final Context context)
  {
    if (CommonUtil.isAdsDisabled())
    {
      return;
    }
	  // Does nothing until the loader has filled a non-empty gameList, so an earlier call has no
	  // effect.
	  if (gameList != null && gameList.size() > 0)
    {
      try {

        bannerDialog = new BannerDialog(context);
        new AdInitThread(context).start();
      }
      catch (final OutOfMemoryError error)
      {
	      error.printStackTrace();
	      // On failure the percentage is zeroed and ready is cleared, which keeps showBanner from
	      // showing the dialog.
	      AdHelper.releaseResources();
  	    showPercent = 0;
  	    ready = false;
	    }
      catch (final Exception e)
      {
  	    AdHelper.releaseResources();
  	    showPercent = 0;
  	    ready = false;
      }
    }
  }

  public static final void showMessage(final Activity activity)
  {
    if (CommonUtil.isAdsDisabled())
    {
      return;
    }
  	try
    {
      // Nothing is shown unless the message background is loaded, and an upgrade is checked before
      // a notice.
      if (AdHelper.messageBackground != null)
  	  {

	      if (upgrade != null)
	      {
        if (upgrade.upVersion > currentVersion)
        {
          // Raising currentVersion shows an upgrade once per process. The notice version is also
          // persisted, so a notice shows once across launches.
          currentVersion = upgrade.upVersion;
          messageDialog = new MessageDialog(activity, upgrade);
          messageDialog.show();
        }
	      }
	      else if (notice != null)
	      {
	        if (notice.msgVersion > noticeVersion)
		      {
	          PrefsStore.putInt(activity.getApplicationContext(), "banner_ad_msg_version", notice.msgVersion);
		        noticeVersion = notice.msgVersion;
		        messageDialog = new MessageDialog(activity, notice);
		        messageDialog.show();
		      }
  	      }
	    }
    }
    catch (final Exception e)
    {
	  }
	}

	public static final void showBanner()
	{
	  if (CommonUtil.isAdsDisabled())
    {
      return;
    }
		if (gameList != null && gameList.size() > 0 && ready)
    {
			final Random r = new Random();
			// num ranges from 0 to 99, so with showPercent 30 the values 0 to 29 show the banner,
			// and with showPercent 0 it never shows.
			final int num = r.nextInt(100);
			if ((showPercent-num)>0){
				bannerDialog.show();
			}
		}
	}

	public static final void reportStat(final Context context, final String reportData)
  {
    if (CommonUtil.isAdsDisabled())
    {
      return;
    }
  	(new Thread(new StatReporter(context, reportData))).start();
	}
}
