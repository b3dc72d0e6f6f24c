package com.norbelia.holoeverywhere.ui;

import android.widget.Toast;

import com.norbelia.holoeverywhere.LvlCallback;
import com.norbelia.holoeverywhere.R;

/**
 * On a licence refusal, tells the user that the app is not licensed and finishes the activity.
 */
final class LvlListener implements LvlCallback
{
	private final DrawerMainActivity activity;

	LvlListener(DrawerMainActivity activity)
	{
		this.activity = activity;
	}

	public void dontAllow()
	{
		Toast.makeText(activity, R.string.lvl_not_licensed, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
