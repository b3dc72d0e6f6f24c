/*
 * Base expandable-list activity that creates an AQuery helper, viewFinder, in onCreate. It reports
 * each pause and resume to Umeng's MobclickAgent and forwards startEnsureActivity to
 * ActivityHelper.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.ExpandableListActivity;

public class ExpandableListActivityBase extends ExpandableListActivity
{
	protected AQuery viewFinder;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewFinder = new AQuery(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Does not call super, so no instance state is saved from this class or its superclasses.
	 */
	protected void onSaveInstanceState(Bundle paramBundle)
	{
	}

	public void startEnsureActivity(Intent paramIntent)
	{
		ActivityHelper.startEnsureActivity(this, paramIntent);
	}
}
