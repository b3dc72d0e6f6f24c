/*
 * Base preference activity that reports pause and resume to Umeng's MobclickAgent and forwards
 * startEnsureActivity to ActivityHelper. Unlike the other bases, it has no AQuery helper and keeps
 * the default state saving.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.preference.PreferenceActivity;

public class PreferenceActivityBase extends PreferenceActivity {
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void startEnsureActivity(Intent paramIntent) {
		ActivityHelper.startEnsureActivity(this, paramIntent);
	}
}
