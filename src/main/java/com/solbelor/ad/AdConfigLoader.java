/*
 * Fetches the ad configuration on a background thread, stores it in AdManager's static fields,
 * then reconciles it with the device. Games whose packages are installed are dropped, a first run
 * is reported to the server, and the upgrade and notice are each kept only if newer than what the
 * device already has. The upgrade takes priority over the notice. The reconciliation runs even
 * when the request throws, using whatever the fields held before.
 */
package com.solbelor.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.solbelor.service.ad.AdClient;
import com.solbelor.service.ad.model.AdConfig;
import com.solbelor.service.ad.model.AdGame;
import com.solbelor.service.exception.AdException;
import com.solbelor.util.DeviceInfo;
import com.solbelor.util.prefs.PrefsStore;

import java.util.Locale;

final class AdConfigLoader extends Thread
{
	private final Context context;

	AdConfigLoader(final Context context)
	{
		this.context = context;
	}

	@Override
  public final void run()
	{
		try
    {
      final String deviceId = DeviceInfo.getDeviceId(context);

      final String language = Locale.getDefault().getDisplayLanguage();

      final String country = Locale.getDefault().getCountry();

      final int sdkVersion = Build.VERSION.SDK_INT;

      final String packageName = context.getPackageName();

      final AdConfig config = AdClient.instance.loadBannerAds(
          deviceId, language, country, sdkVersion, packageName);

      // The four fields are overwritten together from one reply, and a failed request leaves all
      // of them unchanged.
      AdManager.gameList = config.ads;
      AdManager.showPercent = config.percentage;

      AdManager.upgrade = config.upgrade;

      AdManager.notice = config.message;

      // Remove the games whose packages are already installed.
      if (AdManager.gameList != null)
      {
        // Walks backward so removing index i does not shift entries not yet visited; for example,
        // [A, B, C] with B installed leaves [A, C].
        for (int i = AdManager.gameList.size() - 1; i >= 0; i--)
        {
          try
          {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // only installed games are removed.
            if (context.getPackageManager().getPackageInfo(
                ((AdGame)AdManager.gameList.get(i)).ownerPackageName, 0) != null)
            {
              AdManager.gameList.remove(i);
            }
          }
          // Will be here if the package is not installed
          catch (final PackageManager.NameNotFoundException e)
          {

          }
          catch (final Exception e)
          {

          }
        }
      }
    }
    catch (final AdException e)
    {
      e.printStackTrace();
    }
    catch (final Exception e)
    {
      e.printStackTrace();
    }

    AdManager.currentVersion = AdManager.getVersionCode(context);
    AdManager.noticeVersion = PrefsStore.getInt(context, "banner_ad_msg_version", 0);

    // On a first run any offered upgrade is treated as already installed and cleared. The flag is
    // cleared only after submitInstall succeeds, so a failed report is retried on the next run.
    if (PrefsStore.getBoolean(context, "banner_ad_first_run"))
    {
      try{
        if(AdManager.upgrade != null){
          AdManager.currentVersion = AdManager.upgrade.upVersion;
          AdManager.upgrade = null;
        }
        AdClient.instance.submitInstall(context.getPackageName(), DeviceInfo.getDeviceId(context));
        PrefsStore.putBoolean(context, "banner_ad_first_run", false);
      }
      catch (final AdException e)
      {
        e.printStackTrace();
      }
    }

    if (AdManager.upgrade != null)
    {
      // For example, installed version 5 with upVersion 6 keeps the upgrade and drops the notice,
      // while upVersion 5 drops the upgrade.
      if (AdManager.upgrade.upVersion > AdManager.currentVersion)
      {
        // Load messages if new upgrade exist.
        AdHelper.loadMessageImages(context);
        AdManager.notice = null;
      }
      else
      {
        AdManager.upgrade = null;
      }
    }

    if (AdManager.notice != null)
    {
      // noticeVersion is the last notice version shown, persisted by AdManager.showMessage.
      if (AdManager.notice.msgVersion > AdManager.noticeVersion)
      {
        // Load messages if new notice exist.
        AdHelper.loadMessageImages(context);
      }
      else
      {
        AdManager.notice = null;
      }
    }

	}
}
