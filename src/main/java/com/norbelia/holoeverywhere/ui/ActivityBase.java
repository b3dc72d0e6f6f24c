/*
 * Base activity that creates an AQuery helper, viewFinder, in onCreate for subclasses to look up
 * views. It reports each pause and resume to Umeng's MobclickAgent and forwards
 * startEnsureActivity to ActivityHelper.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.Activity;

public class ActivityBase extends Activity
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
	 * The empty body does not call super, so neither this class nor its superclasses write
	 * anything to the Bundle.
	 */
	protected void onSaveInstanceState(Bundle paramBundle)
	{
	}

	public void startEnsureActivity(Intent paramIntent)
	{
		ActivityHelper.startEnsureActivity(this, paramIntent);
	}
}
