package com.norbelia.holoeverywhere.ui;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Fills the drawer of a DrawerMainActivity: top entries, and child entries under an entry.
 */
public final class DrawerBuilder
{
	private final DrawerMainActivity activity;
	final ArrayList<DrawerItem> items = new ArrayList<DrawerItem>();

	DrawerBuilder(DrawerMainActivity activity)
	{
		this.activity = activity;
	}

	/** Adds a top entry; a fragment of null makes an entry that only holds children. */
	public DrawerItem add(CharSequence title, Fragment fragment)
	{
		DrawerItem item = new DrawerItem(title, fragment);
		items.add(item);
		activity.adapter.notifyDataSetChanged();
		return item;
	}

	public DrawerItem addChild(DrawerItem parent, CharSequence title, Fragment fragment)
	{
		DrawerItem item = new DrawerItem(title, fragment);
		parent.children.add(item);
		activity.adapter.notifyDataSetChanged();
		return item;
	}
}
