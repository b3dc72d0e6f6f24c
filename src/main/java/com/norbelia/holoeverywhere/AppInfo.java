package com.norbelia.holoeverywhere;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Values from the application's manifest meta-data.
 */
public final class AppInfo
{
	/** The UMENG_CHANNEL meta-data, or null when there is none. */
	public static String getUmengChannel(Context context)
	{
		Object channel = getMetaDataValue(context, "UMENG_CHANNEL");
		return channel == null ? null : channel.toString();
	}

	/** The application's meta-data value under name, or null when it is absent. */
	public static Object getMetaDataValue(Context context, String name)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.get(name);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
