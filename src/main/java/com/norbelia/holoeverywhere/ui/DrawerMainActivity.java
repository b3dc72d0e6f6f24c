/*
 * Abstract activity that hosts a navigation drawer, built as an expandable list, and swaps
 * fragments into content_frame when a drawer entry is chosen. onCreate wires up the DrawerBuilder,
 * an Lvl with its callback, an optional ad banner, the adapter, the click listeners and a
 * DrawerToggle on the DrawerLayout. onPostCreate syncs the toggle state. Each onStart runs the Lvl
 * check and each onStop tears it down. The banner, when present, is passed pause, resume and
 * destroy.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;
import com.norbelia.holoeverywhere.Lvl;
import com.norbelia.holoeverywhere.LvlCallback;
import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.widgets.EasyAdView;

import org.holoeverywhere.widget.ExpandableListView;

public abstract class DrawerMainActivity extends
		ExpandableListActivityBase implements
		ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener
{
	private DrawerLayout drawerLayout;
	DrawerAdapter adapter;
	DrawerBuilder drawerBuilder;
	EasyAdView adView;
	Lvl lvl;
	private DrawerToggle drawerToggle;
	final View.OnClickListener closeBannerClickListener = new CloseBannerClickListener(
			this);
	final LvlCallback lvlListener = new LvlListener(this);
	/**
	 * setTitle updates title and the action bar; setDefaultTitle sets both fields but leaves the
	 * action bar alone.
	 */
	CharSequence title;
	CharSequence defaultTitle;

	/**
	 * Replaces without adding to the back stack, so picking a drawer entry clears earlier history,
	 * then closes the drawer.
	 */
	private void selectItem(DrawerItem paramDrawerItem)
	{
		replaceFragment(paramDrawerItem.fragment, false);
		setTitle(paramDrawerItem.title);
		drawerLayout.closeDrawer(getExpandableListView());
	}

	public DrawerBuilder getDrawerBuilder()
	{
		return drawerBuilder;
	}

	public Lvl getLVL()
	{
		return lvl;
	}

	public boolean isDrawerOpen()
	{
		return drawerLayout.isDrawerOpen(getExpandableListView());
	}

	/**
	 * Reports the click as handled only when the adapter returns a child item.
	 */
	public boolean onChildClick(ExpandableListView parent,
			View view, int groupPosition, int childPosition, long id)
	{
		boolean flag = false;
		DrawerItem localDrawerItem = adapter.getChild(groupPosition, childPosition);
		if (localDrawerItem != null)
		{
			selectItem(localDrawerItem);
			flag = true;
		}
		return flag;
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle sees the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById and getExpandableListView lookups below.
		setContentView(R.layout.drawer_main);
		drawerBuilder = new DrawerBuilder(this);
		lvl = new Lvl(this, this.lvlListener);
		this.adView = ((EasyAdView) findViewById(R.id.adview));
		// The banner is optional, which is why every later use checks it for null.
		if (this.adView != null)
			this.adView.setOnCloseBannerListner(this.closeBannerClickListener);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		adapter = new DrawerAdapter(this);
		getExpandableListView().setAdapter(adapter);
		getExpandableListView().setOnChildClickListener(this);
		getExpandableListView().setOnGroupClickListener(this);
		// A null indicator hides the default expand arrow on groups.
		getExpandableListView().setGroupIndicator(null);
		drawerLayout = ((DrawerLayout) findViewById(R.id.drawer_layout));
		drawerToggle = new DrawerToggle(this, this, drawerLayout,
				R.drawable.ic_drawer, 0, 0);
		drawerLayout.setDrawerListener(drawerToggle);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		if (this.adView != null)
			this.adView.onDestroy();
	}

	/**
	 * Only a group with no children and with a fragment is selected. Returning false for any other
	 * group leaves the list to expand or collapse it as usual.
	 */
	public boolean onGroupClick(ExpandableListView parent,
			View view, int groupPosition, long id)
	{
		boolean flag = false;
		DrawerItem localDrawerItem = adapter.getGroup(groupPosition);
		if ((localDrawerItem.isChildenEmpty())
				&& (localDrawerItem.fragment != null))
		{
			selectItem(localDrawerItem);
			flag = true;
		}
		return flag;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Offered to the toggle first, so the home button opens and closes the drawer.
		if (drawerToggle.onOptionsItemSelected(item))
			return true;
		return super.onOptionsItemSelected(item);
	}

	protected void onPause()
	{
		super.onPause();
		if (adView != null)
			adView.onPause();
	}

	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after state restore, so the toggle's indicator matches the drawer's
		// restored open state.
		drawerToggle.syncState();
	}

	protected void onResume()
	{
		super.onResume();
		if (adView != null)
			adView.onResume();
	}

	protected void onStart()
	{
		super.onStart();
		lvl.doCheck();
	}

	protected void onStop()
	{
		super.onStop();
		// Pairs with the check started in onStart.
		lvl.destory();
	}

	/**
	 * Without addToBackStack every existing entry is popped, one popBackStack call each, so with three
	 * entries three pops are queued and the new fragment becomes the only one.
	 */
	public void replaceFragment(Fragment fragment, boolean addToBackStack)
	{
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.content_frame, fragment);
		// With the back stack, Back brings back the replaced fragment.
		if (addToBackStack)
			transaction.addToBackStack(null);
		else
		{
			int i = getSupportFragmentManager().getBackStackEntryCount();
			while (--i >= 0)
				getSupportFragmentManager().popBackStack();
		}
		// Committed after the pops are enqueued, so the replace runs once the history has been
		// cleared.
		transaction.commit();
	}

	public void setDefaultTitle(String title)
	{
		defaultTitle = title;
		this.title = title;
	}

	/**
	 * Writes to the action bar returned by getSupportActionBar rather than the window title.
	 */
	public void setTitle(CharSequence title)
	{
		this.title = title;
		getSupportActionBar().setTitle(title);
	}
}
