/*
 * Lays an ad banner and a close button side by side. The close button only calls the listener it
 * is given. Pause, resume and destroy only reach the banner when the host calls these methods.
 */
package com.norbelia.holoeverywhere.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norbelia.holoeverywhere.R;

import org.holoeverywhere.widget.Button;

import stub.AdBanner;

/**
 * Ad banner with a close control; the activity passes its pause, resume and destroy on to the ad.
 */
public class EasyAdView extends LinearLayout
{
	private final AdBanner banner;
	private final Button closeButton;

	public EasyAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		banner = new AdBanner(context);
		// A width of 0 with weight 1 lets the banner fill whatever width the wrap-content button
		// leaves.
		addView(banner, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		closeButton = new Button(context);
		closeButton.setText(R.string.banner_close);
		addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The view hides nothing itself; what closing does is up to the listener, for example setting
	 * the view to GONE.
	 */
	public void setOnCloseBannerListner(View.OnClickListener listener)
	{
		closeButton.setOnClickListener(listener);
	}

	public void onPause()
	{
		banner.pause();
	}

	public void onResume()
	{
		banner.resume();
	}

	public void onDestroy()
	{
		banner.destroy();
	}
}
