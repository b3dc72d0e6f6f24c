/*
 * In-app browser that loads the URL passed as EXTRA_TEXT and keeps it as the home page. Toolbar
 * image buttons for back, forward, refresh or stop, home and exit are handled in one onClick by
 * view id. updateControls redraws the arrows from the WebView's history and switches the progress
 * bar and refresh icon on the loading flag. The page and chrome clients are constructed with this
 * activity.
 */
package com.norbelia.holoeverywhere.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norbelia.holoeverywhere.R;

import java.util.HashMap;

public class WebViewActivity extends Activity implements View.OnClickListener
{
	private Context context;

	private WebView webView;
	private ProgressBar progressBar;
	private ImageView previousButton;
	private ImageView nextButton;
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView exitButton;
	/**
	 * Package-visible; read by updateControls and cleared here when loading is stopped.
	 */
	boolean loading;
	String url;
	private String homeUrl;
	private HashMap extraHeaders = new HashMap();

	final void updateControls()
	{
		nextButton
				.setImageResource(this.webView.canGoForward() ? R.drawable.ic_webview_forward_default
						: R.drawable.ic_webview_forward_off);
		previousButton
				.setImageResource(this.webView.canGoBack() ? R.drawable.ic_webview_backward_default
						: R.drawable.ic_webview_backward_off);
		// GONE rather than INVISIBLE, so the bar takes no space when idle.
		progressBar.setVisibility(this.loading ? View.VISIBLE : View.GONE);
		refreshButton
				.setImageResource(this.loading ? R.drawable.ic_webview_close
						: R.drawable.ic_webview_refresh_default);
	}

	public void onClick(View paramView)
	{
		if (paramView.getId() == R.id.img_exit)
		{
			// true also removes the disk cache, not only the in-memory one.
			webView.clearCache(true);
			finish();
		}
		if (paramView.getId() == R.id.img_next)
		{
			if (webView.canGoForward())
				webView.goForward();
			updateControls();
		}

		if (paramView.getId() == R.id.img_home)
			webView.loadUrl(homeUrl);
		if (paramView.getId() == R.id.img_preview)
		{
			if (webView.canGoBack())
				webView.goBack();
			updateControls();
		}

		if (paramView.getId() == R.id.img_refresh)
		{
			// the refresh button doubles as a stop button while a page is loading
			if (loading)
			{
				webView.stopLoading();
				loading = false;
				updateControls();
			}
			else
			{
				webView.reload();
			}
		}
	}

	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		context = this;

		// getExtras must not be null and EXTRA_TEXT must be set, or the copy on the next line
		// throws.
		url = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
		homeUrl = new String(url);

		setContentView(R.layout.activity_webview);

		progressBar = (ProgressBar) findViewById(android.R.id.progress);
		previousButton = (ImageView) findViewById(R.id.img_preview);
		previousButton.setOnClickListener(this);

		nextButton = (ImageView) findViewById(R.id.img_next);
		nextButton.setOnClickListener(this);

		refreshButton = (ImageView) findViewById(R.id.img_refresh);
		refreshButton.setOnClickListener(this);

		homeButton = (ImageView) findViewById(R.id.img_home);
		homeButton.setOnClickListener(this);

		exitButton = (ImageView) findViewById(R.id.img_exit);
		exitButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		// JavaScript is enabled for every page shown here.
		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadUrl(url);
		WebPageClient client = new WebPageClient(this);
		webView.setWebViewClient(client);

		WebChromeController chromeClient = new WebChromeController(this);
		webView.setWebChromeClient(chromeClient);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		if (this.webView != null)
		{
			// The cache is cleared before destroy, since the WebView cannot be used after it is
			// destroyed.
			webView.clearCache(true);
			this.webView.destroy();
		}
	}

	protected void onResume()
	{
		super.onResume();
	}

	protected void onStop()
	{
		super.onStop();
	}
}
