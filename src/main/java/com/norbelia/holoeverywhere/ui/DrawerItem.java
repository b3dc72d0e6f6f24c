package com.norbelia.holoeverywhere.ui;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * A drawer entry: its title, the fragment shown when it is selected, and its child entries.
 */
public final class DrawerItem
{
	public final CharSequence title;
	public final Fragment fragment;
	final ArrayList<DrawerItem> children = new ArrayList<DrawerItem>();

	public DrawerItem(CharSequence title, Fragment fragment)
	{
		this.title = title;
		this.fragment = fragment;
	}

	public boolean isChildenEmpty()
	{
		return children.isEmpty();
	}
}
