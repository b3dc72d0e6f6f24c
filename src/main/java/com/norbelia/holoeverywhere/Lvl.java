package com.norbelia.holoeverywhere;

import android.app.Activity;

import stub.LicenceServer;

/**
 * Licence check: asks the licence server about this application and hands a refusal to the
 * callback, unless destory came first.
 */
public final class Lvl implements LicenceServer.Listener
{
	private final Activity activity;
	private final LvlCallback callback;
	private boolean destroyed;

	public Lvl(Activity activity, LvlCallback callback)
	{
		this.activity = activity;
		this.callback = callback;
	}

	public void doCheck()
	{
		destroyed = false;
		LicenceServer.check(activity.getPackageName(), this);
	}

	public void destory()
	{
		destroyed = true;
	}

	public void onAnswer(boolean licensed)
	{
		if (!destroyed && !licensed)
			callback.dontAllow();
	}
}
