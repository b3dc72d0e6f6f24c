package com.norbelia.holoeverywhere;

import android.util.Log;

/**
 * Log helpers whose tag is either a String or the calling object, which is then named by its
 * class's simple name.
 */
public final class LogUtils
{
	private static String tag(Object tag)
	{
		return (tag instanceof String) ? (String) tag : tag.getClass().getSimpleName();
	}

	public static void d(Object tag, String msg)
	{
		Log.d(tag(tag), msg);
	}

	public static void i(Object tag, String msg)
	{
		Log.i(tag(tag), msg);
	}

	public static void e(Object tag, String msg)
	{
		Log.e(tag(tag), msg);
	}
}
