/*
 * Started by AdManager.reportStat on a new thread, so the network call stays off the caller's
 * thread. It sends reportData in the submitClick argument that the banner listeners fill with a
 * game's package name. A failure is only logged.
 */
package com.solbelor.ad;

import android.content.Context;

import com.solbelor.service.ad.AdClient;
import com.solbelor.service.exception.AdException;
import com.solbelor.util.DeviceInfo;

final class StatReporter implements Runnable
{
	private final Context context;
  private final String reportData;

	StatReporter(final Context context, final String reportData)
	{
		this.context = context;
    this.reportData = reportData;
	}

	@Override
  public final void run()
	{
    try
    {
      AdClient.instance.submitClick(context.getPackageName(), DeviceInfo.getDeviceId(context), reportData);
    }
    catch (final AdException e)
    {
      e.printStackTrace();
	  }

	}
}
