/*
 * Keeps a static, lazily built list of StorageInfo entries for the device's storage volumes,
 * together with a broadcast receiver that keeps it current. On HONEYCOMB and later the list comes
 * from StorageManager's getVolumeList, called by reflection. When that yields nothing, it falls
 * back to paths from StorageMounts. registerListener installs a StorageReceiver that rebuilds
 * storageInfos directly on each mount or unmount broadcast and then notifies the listener.
 * unRegisterListener drops both the receiver and the cached list, so the next
 * getExternalStorageInfos call rebuilds it.
 */
package com.norbelia.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageVolume;

import com.norbelia.reflect.ReflectionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 存储设备工具类
 * 
 */
public final class StorageEnvironment
		extends Environment
{
	/* 系统目录 */
	public static final File DIR_SYSTEM_APP = new File(getRootDirectory(), "/app");// 系统应用目录
	/**
	 * File(parent, child) joins the two parts, so the leading slash in the child still gives
	 * /system/etc for a root directory of /system.
	 */
	public static final File DIR_SYSTEM_ETC = new File(getRootDirectory(), "/etc");// 系统ETC目录
	public static final File DIR_MNT_ASEC = new File("/mnt", "/asec");// ASEC目录

	private static BroadcastReceiver receiver;

	/* 挂载的存储列表，包括内置和外置存储 */
	static ArrayList storageInfos = null;
	
	/** 初始化挂载的存储设备列表:兼容处理 */
	@SuppressLint("NewApi")
	static void initStorageInfos(Context context)
	{
		// A new list is assigned first, so a rebuild started by the receiver replaces the previous
		// entries instead of adding to them.
		storageInfos = new ArrayList();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			StorageVolume[] volumes = (StorageVolume[]) ReflectionHelper.invoke(
					context.getSystemService(Context.STORAGE_SERVICE), "getVolumeList");
			// A null result from the reflective call leaves the list empty, and the vold fallback
			// below then fills it.
			if (volumes != null)
			{
				for (int i = 0; i < volumes.length; i++)
				{
					StorageInfo sd = new StorageInfo(context, volumes[i]);
					storageInfos.add(sd);
				}
			}
		}
		// 未获取到存储卷时，从vold配置读取存储路径
		if (storageInfos.isEmpty())
		{
			List storages = StorageMounts.getInstance().getStoragePaths();
			for (Iterator itr = storages.iterator(); itr.hasNext();)
			{
				String path = (String) itr.next();
				StorageInfo sd = new StorageInfo(context, path);
				storageInfos.add(sd);
			}
		}
	}

	/** 获取dataRoot路径的Storage信息 */
	public static StorageInfo getDataDirectoryInfo(Context context)
	{
		// 注:/Data/data 存储空间采用/Data空间
		return new StorageInfo(context, getDataDirectory().getPath());
	}

	/** 获取外置存储列表 */
	public static List getExternalStorageInfos(Context context)
	{
		if (storageInfos == null)
		{
			initStorageInfos(context);
		}
		return storageInfos;
	}

	/** 获取Primary外置存储信息 */
	public static StorageInfo getPrimaryExternalStorageDirectoryInfo(Context context)
	{
		// Returns the first entry whose path equals getExternalStorageDirectory(), or null when no
		// entry matches.
		for (StorageInfo sd : (List<StorageInfo>) getExternalStorageInfos(context))
		{
			if (sd.isPrimary())
			{
				return sd;
			}
		}
		return null;
	}

	/** 注册存储状态监听 */
	public static void registerListener(Context context, StorageListener listener)
	{
		receiver = new StorageReceiver(listener);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// The media broadcasts carry a file: URI of the mount point, and a filter with no data
		// scheme would not match intents that have data.
		filter.addDataScheme(ContentResolver.SCHEME_FILE);
		context.registerReceiver(receiver, filter);
	}

	/** 注销存储状态监听 */
	public static void unRegisterListener(Context context)
	{
		if (receiver != null)
		{
			context.unregisterReceiver(receiver);
			receiver = null;
			//重新初始化
			storageInfos = null;
		}
	}

}
