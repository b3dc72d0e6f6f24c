/*
 * Keeps the activity's loading flag in step with progress reports and redraws its controls each
 * time: a report of 40 sets loading, and 100 clears it.
 */
package com.norbelia.holoeverywhere.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Follows a load's progress: loading until it reaches 100.
 */
final class WebChromeController extends WebChromeClient
{
	private final WebViewActivity activity;

	WebChromeController(WebViewActivity activity)
	{
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int newProgress)
	{
		activity.loading = newProgress < 100;
		activity.updateControls();
	}
}
