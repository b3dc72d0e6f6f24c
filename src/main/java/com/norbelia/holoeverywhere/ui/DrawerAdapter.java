/*
 * Shows the activity's drawerBuilder.items as groups and each item's children as child rows. Both
 * kinds of row share one single-text layout that shows the item's title. DrawerBuilder calls
 * notifyDataSetChanged after each add, which makes the list read these counts again.
 */
package com.norbelia.holoeverywhere.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Expandable list over the entries of the activity's DrawerBuilder; each row shows a title.
 */
final class DrawerAdapter extends BaseExpandableListAdapter
{
	private final DrawerMainActivity activity;

	DrawerAdapter(DrawerMainActivity activity)
	{
		this.activity = activity;
	}

	public int getGroupCount()
	{
		return activity.drawerBuilder.items.size();
	}

	public int getChildrenCount(int groupPosition)
	{
		return getGroup(groupPosition).children.size();
	}

	public DrawerItem getGroup(int groupPosition)
	{
		return activity.drawerBuilder.items.get(groupPosition);
	}

	/** Null where the group has no child at that position. */
	public DrawerItem getChild(int groupPosition, int childPosition)
	{
		List<DrawerItem> children = getGroup(groupPosition).children;
		return childPosition < children.size() ? children.get(childPosition) : null;
	}

	public long getGroupId(int groupPosition)
	{
		// Ids are plain positions. Child ids start again at 0 in every group, and an entry's id
		// changes when an entry is added before it, so hasStableIds reports false.
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	public boolean hasStableIds()
	{
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		return titleView(getGroup(groupPosition), convertView, parent);
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent)
	{
		return titleView(getChild(groupPosition, childPosition), convertView, parent);
	}

	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Every child row can be selected, so taps on child rows reach the list's child click
		// handling.
		return true;
	}

	private View titleView(DrawerItem item, View convertView, ViewGroup parent)
	{
		// Only a fresh row is inflated, and passing false keeps it out of parent. A recycled row
		// keeps its layout and only gets the new title.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(org.holoeverywhere.R.layout.simple_list_item_1,
					parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
		return convertView;
	}
}
