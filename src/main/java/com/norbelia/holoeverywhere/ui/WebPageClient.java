package com.norbelia.holoeverywhere.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation in this WebView and the activity's loading state and controls in step
 * with each page's start and finish.
 */
final class WebPageClient extends WebViewClient
{
	private final WebViewActivity activity;

	WebPageClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.loading = true;
		activity.url = url;
		activity.updateControls();
	}

	public void onPageFinished(WebView view, String url)
	{
		activity.loading = false;
		activity.url = url;
		activity.updateControls();
	}
}
