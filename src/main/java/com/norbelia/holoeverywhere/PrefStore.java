/*
 * Holds the context's default shared preferences and reads and writes boolean values in them by
 * key.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;
import android.content.SharedPreferences;

import org.holoeverywhere.preference.PreferenceManager;

/**
 * Reads and writes values of the application's default shared preferences.
 */
public final class PrefStore
{
	private final SharedPreferences preferences;

	public PrefStore(Context context)
	{
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return preferences.getBoolean(key, defaultValue);
	}

	public void setBoolean(String key, boolean value)
	{
		// commit writes the value to storage before returning, so a getBoolean right after sees
		// it; its success result is not used here.
		preferences.edit().putBoolean(key, value).commit();
	}
}
