/*
 * Runs the base activity classes, the splash screen and the web view screen in Robolectric, using
 * small subclasses that stand in for apps. Each test drives an activity through its lifecycle,
 * then checks views, started intents or the calls that reach the WebView shadow. The web test
 * calls the WebView clients' callbacks by hand and pushes history entries itself, so every control
 * state it checks follows from those steps.
 */
package com.norbelia.holoeverywhere.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.SplashBackground;

import java.util.Calendar;

import org.holoeverywhere.preference.CheckBoxPreference;
import org.holoeverywhere.preference.PreferenceScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest
{
	/**
	 * These small subclasses give each abstract-looking base a concrete activity Robolectric can
	 * start.
	 */
	public static class Plain extends ActivityBase
	{
	}

	public static class Simple extends ListActivityBase
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// The returned list is not kept; only the call itself matters here.
			getListView();
		}
	}

	public static class Expandable extends ExpandableListActivityBase
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			getExpandableListView();
		}
	}

	public static class Settings extends PreferenceActivityBase
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Builds a one-entry screen in code, a checkbox keyed "sound", so the test can read
			// its title back.
			PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
			CheckBoxPreference sound = new CheckBoxPreference(this);
			sound.setKey("sound");
			sound.setTitle("Sound");
			screen.addPreference(sound);
			setPreferenceScreen(screen);
		}
	}

	@Test
	public void baseActivitiesStartPauseAndResumeWithTheirHelper()
	{
		// setup runs create, start, resume and the steps that make the activity visible. Pausing
		// and resuming again checks that a second resume passes, and that viewFinder is set
		// afterwards.
		assertNotNull(Robolectric.buildActivity(Plain.class).setup().pause().resume().get().viewFinder);
		assertNotNull(Robolectric.buildActivity(Simple.class).setup().pause().resume().get().viewFinder);
		assertNotNull(Robolectric.buildActivity(Expandable.class).setup().pause().resume().get().viewFinder);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().pause().resume().get();
		assertEquals("Sound", settings.getPreferenceScreen().getPreference(0).getTitle());
	}

	@Test
	public void startEnsureActivityStartsWhatItCanAndSurvivesTheRest()
	{
		// With this on, starting an intent no registered activity handles throws
		// ActivityNotFoundException, the case startEnsureActivity has to absorb.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Plain activity = Robolectric.setupActivity(Plain.class);
		// An explicit intent to SplashActivity resolves, so Robolectric records it as the next
		// started activity.
		activity.startEnsureActivity(new Intent(activity, SplashActivity.class));
		assertEquals(SplashActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// No activity declares this action, so the start fails; the call still returns and nothing
		// is recorded.
		activity.startEnsureActivity(new Intent("com.norbelia.NO_SUCH_ACTION"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void splashShowsThisYearAndIgnoresBack()
	{
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The expected text is built from the current year, so the test does not go stale at year
		// end.
		assertEquals("Copyright © " + Calendar.getInstance().get(Calendar.YEAR),
				((TextView) splash.findViewById(android.R.id.text2)).getText().toString());
		splash.onBackPressed();
		// Back is ignored: after onBackPressed the splash is not finishing.
		assertFalse(splash.isFinishing());
	}

	@Test
	public void splashWithAChannelTakesTitleIconAndBackgroundFromTheIntent()
	{
		// Gives the package a UMENG_CHANNEL meta-data value of "market", the key
		// AppInfo.getUmengChannel reads.
		Bundle metaData = new Bundle();
		metaData.putString("UMENG_CHANNEL", "market");
		// Writes straight into Robolectric's package record, so getApplicationInfo with
		// GET_META_DATA returns this bundle.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = metaData;
		// The background id goes under SplashBackground's simple name, the key the splash reads it
		// from.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
				.putExtra(Intent.EXTRA_TITLE, "Norbelia")
				.putExtra(Intent.EXTRA_SHORTCUT_ICON, R.drawable.ic_drawer)
				.putExtra(SplashBackground.class.getSimpleName(), R.drawable.ic_webview_home);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		TextView title = (TextView) splash.findViewById(android.R.id.title);
		assertEquals("Norbelia", title.getText().toString());
		// Compound drawables come as left, top, right, bottom, so index 1 checks that the icon
		// sits above the title.
		assertEquals(R.drawable.ic_drawer, shadowOf(title.getCompoundDrawables()[1]).getCreatedFromResId());
		assertEquals(R.drawable.ic_webview_home,
				shadowOf(splash.getWindow().getDecorView().getBackground()).getCreatedFromResId());
	}

	private static int image(WebViewActivity activity, int id)
	{
		// Gives the resource id the control's drawable was made from, which shows which icon it
		// currently shows.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void webViewControlsFollowHistoryAndLoading()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra(Intent.EXTRA_TEXT, "http://home.test/");
		WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) browser.findViewById(R.id.webView);
		org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
		// The EXTRA_TEXT address is loaded when the activity is created.
		assertEquals("http://home.test/", shadow.getLastLoadedUrl());

		// the start page shows; while a page loads, refresh turns into stop
		shadow.pushEntryToHistory("http://home.test/");
		// Calling the client directly acts as a page start: WebPageClient sets loading, refresh
		// shows the close icon and the progress bar appears.
		shadow.getWebViewClient().onPageStarted(web, "http://home.test/", null);
		assertEquals(R.drawable.ic_webview_close, image(browser, R.id.img_refresh));
		assertEquals(View.VISIBLE, browser.findViewById(android.R.id.progress).getVisibility());
		// While loading, refresh acts as stop: loading is cleared, the refresh icon returns and
		// the progress bar hides.
		browser.findViewById(R.id.img_refresh).performClick();
		assertFalse(browser.loading);
		assertEquals(R.drawable.ic_webview_refresh_default, image(browser, R.id.img_refresh));
		assertEquals(View.GONE, browser.findViewById(android.R.id.progress).getVisibility());
		// Any report below 100 sets loading again; 100 clears it.
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertTrue(browser.loading);
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(browser.loading);

		// a link stays in this WebView and its page load runs through the clients
		shadow.performSuccessfulPageLoadClientCallbacks();
		// Returning true means the app handled the URL itself; WebPageClient loads it into the
		// same view.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://home.test/next"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://home.test/next", shadow.getLastLoadedUrl());
		// Once the looper drains, the page callbacks have stored the link in url and cleared
		// loading.
		assertEquals("http://home.test/next", browser.url);
		assertFalse(browser.loading);

		// back and forward follow the history, which Robolectric's WebView leaves to the test
		shadow.pushEntryToHistory("http://home.test/next");
		// With two history entries and the index on the last one, back turns on and forward stays
		// off.
		browser.updateControls();
		assertEquals(R.drawable.ic_webview_backward_default, image(browser, R.id.img_preview));
		assertEquals(R.drawable.ic_webview_forward_off, image(browser, R.id.img_next));
		// Going back moves the shadow's history index, which turns back off and forward on; going
		// forward turns back on again.
		browser.findViewById(R.id.img_preview).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		assertEquals(R.drawable.ic_webview_backward_off, image(browser, R.id.img_preview));
		assertEquals(R.drawable.ic_webview_forward_default, image(browser, R.id.img_next));
		browser.findViewById(R.id.img_next).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		assertEquals(R.drawable.ic_webview_backward_default, image(browser, R.id.img_preview));

		// not loading: refresh reloads
		browser.findViewById(R.id.img_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		// Home loads the start address from the intent again.
		browser.findViewById(R.id.img_home).performClick();
		assertEquals("http://home.test/", shadow.getLastLoadedUrl());
		// Exit clears the WebView cache and finishes the activity.
		browser.findViewById(R.id.img_exit).performClick();
		assertTrue(shadow.wasClearCacheCalled());
		assertTrue(browser.isFinishing());
	}
}
