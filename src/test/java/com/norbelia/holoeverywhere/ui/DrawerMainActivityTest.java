/*
 * Drives a small drawer activity under Robolectric and checks its navigation, its ad banner and
 * its licence check. Drawer adds a leaf entry and a group with one child after the base onCreate.
 * Drawer moves are animated, so settle pumps the looper before any state is read.
 */
package com.norbelia.holoeverywhere.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.widgets.EasyAdView;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Fragment;
import org.holoeverywhere.widget.ExpandableListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.AdBanner;

@RunWith(RobolectricTestRunner.class)
public class DrawerMainActivityTest
{
	/**
	 * Each drawer entry needs a fragment, and an empty View is enough for it to sit in the content
	 * frame.
	 */
	public static class Page extends Fragment
	{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			return new View(getActivity());
		}
	}

	/** A drawer with a leaf group "Home" and a group "More" holding "Help". */
	public static class Drawer extends DrawerMainActivity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setDefaultTitle("Menu");
			getDrawerBuilder().add("Home", new Page());
			// add returns the group it created, and addChild takes it as the parent. With a null
			// fragment, clicking More only expands it and keeps the current title.
			getDrawerBuilder().addChild(getDrawerBuilder().add("More", null), "Help", new Page());
		}
	}

	/**
	 * One idle is not enough for a scroller-driven drawer. Each round runs pending main-looper
	 * messages and then lets DrawerLayout advance its scroll. The 100 rounds are a fixed bound,
	 * not a stop condition.
	 */
	private static void settle(Drawer activity)
	{
		DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		for (int i = 0; i < 100; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			layout.computeScroll();
		}
	}

	private static Object shown(Drawer activity)
	{
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void clicksSelectItemsAndHomeTogglesTheDrawer()
	{
		Drawer activity = Robolectric.setupActivity(Drawer.class);
		ExpandableListView list = activity.getExpandableListView();
		// Menu item with the android.R.id.home id, used to press the action bar's Home button.
		ActionMenuItem home = new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, "home");

		activity.onOptionsItemSelected(home);
		settle(activity);
		assertTrue(activity.isDrawerOpen());
		assertEquals("Menu", activity.getSupportActionBar().getTitle());

		// List positions are flat: 0 is Home, 1 is More, and once More is expanded, 2 is its child
		// Help.
		shadowOf(list).performItemClick(0);
		settle(activity);
		assertEquals("Home", activity.getSupportActionBar().getTitle());
		assertEquals(activity.adapter.getGroup(0).fragment, shown(activity));
		assertFalse(activity.isDrawerOpen());

		// a group with children expands; its child is selected and empties the back stack
		activity.replaceFragment(new Page(), true);
		shadowOf(list).performItemClick(1);
		settle(activity);
		assertTrue(list.isGroupExpanded(1));
		// title is read directly because a fragment-less group leaves the last title, Home, in
		// place.
		assertEquals("Home", activity.title);
		shadowOf(list).performItemClick(2);
		settle(activity);
		assertEquals("Help", activity.getSupportActionBar().getTitle());
		assertEquals(activity.adapter.getChild(1, 0).fragment, shown(activity));
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(1, activity.adapter.getChildrenCount(1));

		// The first press opens the drawer and shows the default title. The second press closes it
		// and restores Help.
		activity.onOptionsItemSelected(home);
		settle(activity);
		assertEquals("Menu", activity.getSupportActionBar().getTitle());
		activity.onOptionsItemSelected(home);
		settle(activity);
		assertFalse(activity.isDrawerOpen());
		assertEquals("Help", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void bannerFollowsTheActivityAndCloses()
	{
		ActivityController<Drawer> controller = Robolectric.buildActivity(Drawer.class).setup();
		EasyAdView adView = (EasyAdView) controller.get().findViewById(R.id.adview);
		// The indexes assume the banner is child 0 of EasyAdView and its close control is child 1.
		AdBanner banner = (AdBanner) adView.getChildAt(0);
		assertEquals(View.VISIBLE, adView.getVisibility());
		controller.pause();
		assertEquals(AdBanner.PAUSED, banner.getState());
		controller.resume();
		assertEquals(AdBanner.RESUMED, banner.getState());
		adView.getChildAt(1).performClick();
		assertEquals(View.GONE, adView.getVisibility());
		controller.pause().stop().destroy();
		assertEquals(AdBanner.DESTROYED, banner.getState());
	}

	@Test
	public void everyStartChecksTheLicenceAndStopTearsTheCheckDown()
	{
		// The answer is posted to the main looper. Stopping before the idle tears the check down,
		// so no refusal arrives.
		ActivityController<Drawer> controller = Robolectric.buildActivity(Drawer.class).create().start();
		controller.stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(controller.get().isFinishing());

		// The second start makes a new check. Idling while started delivers the refusal, which
		// finishes the activity and shows the toast.
		controller.restart().start();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
		assertEquals(controller.get().getString(R.string.lvl_not_licensed), ShadowToast.getTextOfLatestToast());
	}
}
