package com.norbelia.holoeverywhere.ui;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;

/**
 * Drawer toggle: the action bar shows the default title while the drawer is open and the current
 * title once it closes; home opens and closes the drawer.
 */
final class DrawerToggle extends ActionBarDrawerToggle
{
	private final DrawerMainActivity drawerActivity;
	private final DrawerLayout drawerLayout;

	DrawerToggle(DrawerMainActivity drawerActivity, Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes)
	{
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.drawerActivity = drawerActivity;
		this.drawerLayout = drawerLayout;
	}

	public void onDrawerOpened(View drawerView)
	{
		super.onDrawerOpened(drawerView);
		drawerActivity.getSupportActionBar().setTitle(drawerActivity.defaultTitle);
	}

	public void onDrawerClosed(View drawerView)
	{
		super.onDrawerClosed(drawerView);
		drawerActivity.getSupportActionBar().setTitle(drawerActivity.title);
	}

	/**
	 * The activity's menu items come as ActionBarSherlock items, which the support toggle does not
	 * take; home opens or closes the drawer in the same way.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() != android.R.id.home || !isDrawerIndicatorEnabled())
			return false;
		if (drawerLayout.isDrawerVisible(GravityCompat.START))
			drawerLayout.closeDrawer(GravityCompat.START);
		else
			drawerLayout.openDrawer(GravityCompat.START);
		return true;
	}
}
