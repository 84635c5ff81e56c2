/*
 * Calls the activity's onLoaded on a worker thread, only when isLoaded reports true.
 */
package com.solbelor.age.framework;

final class LoadingThread extends Thread
{
	final AbsLoadingActivity	activity;

	LoadingThread(AbsLoadingActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		if (this.activity.isLoaded())
		{
			this.activity.onLoaded();
		}
	}
}
