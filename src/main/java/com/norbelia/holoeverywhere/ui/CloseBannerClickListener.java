package com.norbelia.holoeverywhere.ui;

import android.view.View;

/**
 * Hides the activity's ad banner when its close control is clicked.
 */
final class CloseBannerClickListener implements View.OnClickListener
{
	private final DrawerMainActivity activity;

	CloseBannerClickListener(DrawerMainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.adView.setVisibility(View.GONE);
	}
}
