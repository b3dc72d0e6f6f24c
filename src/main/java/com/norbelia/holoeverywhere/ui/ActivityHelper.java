package com.norbelia.holoeverywhere.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.norbelia.holoeverywhere.LogUtils;

public final class ActivityHelper
{
	/**
	 * Starts the intent's activity; when no activity takes the intent, it is only logged.
	 */
	public static void startEnsureActivity(Activity activity, Intent intent)
	{
		try
		{
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			LogUtils.e(activity, e.toString());
		}
	}
}
