/*
 * Wraps a storage path as a File and attaches space, removability and mount-state flags, which
 * updateState computes during construction. On ICE_CREAM_SANDWICH and later the state string comes
 * from StorageManager's getVolumeState through reflection. Below that, the primary external
 * storage uses Environment's state, and other paths fall back to directory and permission checks.
 * StorageEnvironment builds these entries, and StorageReceiver overwrites available and writeable
 * on mount broadcasts.
 */
package com.norbelia.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.norbelia.holoeverywhere.LogUtils;
import com.norbelia.reflect.ReflectionHelper;

import java.io.File;

/**
 * 存储包装类
 * 
 */
public final class StorageInfo extends File
{
	/** 存储空间信息 */
	public StorageSpace size;
	/** 是否可移除 */
	public boolean removable;
	/** 是否已挂载:可读 */
	public boolean available;
	/** 是否已挂载:可写 */
	public boolean writeable;

	public StorageInfo(Context context, StorageVolume volume)
	{
		this(context, volume.getPath());
		// This is set after updateState runs, so for a volume-backed entry it replaces the value
		// the older-API branch assigns.
		removable = volume.isRemovable();
	}

	public StorageInfo(Context context, String path)
	{
		super(path);
		updateState(context);
	}

	@Override
	public String getName()
	{
		// File.getName() of "/" is empty, so the root reports "/" instead.
		if (getPath().equals(File.separator))
		{
			return File.separator;
		}
		return super.getName();
	}

	/** 判断是不是Primary存储 */
	public boolean isPrimary()
	{
		// File.equals compares path strings rather than resolved locations, so a path and a
		// symlink to it count as different.
		return StorageEnvironment.getExternalStorageDirectory().equals(this);
	}

	/** 更新存储介质信息 */
	@SuppressLint("NewApi")
	public void updateState(Context context)
	{
		size = StorageSpace.getSpace(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// 通过反射获取存储设备状态
			StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
			// MEDIA_MOUNTED sets available and writeable, MEDIA_MOUNTED_READ_ONLY sets only
			// available, and any other state, including null, sets both false.
			String state = (String) ReflectionHelper.invoke(sm, "getVolumeState", new Class[] { String.class },
					getPath());
			// 可读
			available = android.os.Environment.MEDIA_MOUNTED.equals(state)
					|| android.os.Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
			// 可写
			writeable = android.os.Environment.MEDIA_MOUNTED.equals(state);
			LogUtils.d(this, "path:" + getPath() + "state:" + state);
		}
		else
		{
			File primaryDir = StorageEnvironment.getExternalStorageDirectory();
			// 默认可移除存储
			removable = true;
			if (this.equals(primaryDir))
			{
				// 2.3以上获取是否可移除之,其余默认可移除
				removable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? StorageEnvironment.isExternalStorageRemovable() : removable;
				String state = StorageEnvironment.getExternalStorageState();
				available = android.os.Environment.MEDIA_MOUNTED.equals(state)
						|| android.os.Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
				writeable = android.os.Environment.MEDIA_MOUNTED.equals(state);
			}
			else
			{
				writeable = this.canWrite();
				// 判断存储介质是否可读
				if (this.isDirectory() && this.canRead())
				{
					available = true;
					// 位于主存储下且大小与主存储一致，视为非独立存储
					if (this.getPath().startsWith(primaryDir.getPath())
							&& size.equals(StorageSpace.getSpace(primaryDir)))
					{
						// Example: /mnt/sdcard/external_sd lies under /mnt/sdcard and reports
						// equal StorageSpace, so it is taken as a folder of the primary storage
						// and both flags become false.
						available = writeable = false;
					}
				}
			}
		}

	}
}
