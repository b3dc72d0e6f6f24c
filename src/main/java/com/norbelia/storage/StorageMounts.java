/*
 * Reads the vold configuration once, keeping only lines that start with dev_mount or usb_mount,
 * and matches those entries against the current mount table to find usable storage paths.
 * getInstance lazily creates one shared instance. getStoragePaths runs the mount command through
 * sh on every call, via getMountStorages. If neither vold.fstab nor vold.conf can be read, the
 * entries stay empty and getStoragePaths returns an empty list.
 */
package com.norbelia.storage;

import com.norbelia.holoeverywhere.LogUtils;
import com.norbelia.shell.RootUtils;
import com.norbelia.shell.ShellResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageMounts
{
	private static StorageMounts instance;
	private ArrayList mountEntries;
	
	public StorageMounts()
	{
		this.mountEntries = new ArrayList();
		try
		{
			this.mountEntries.clear();
			
			File mounts = new File(StorageEnvironment.DIR_SYSTEM_ETC, "/vold.fstab");
			if (!mounts.exists())
			{
				mounts = new File(StorageEnvironment.DIR_SYSTEM_ETC, "/vold.conf");
			}
			BufferedReader reader = new BufferedReader(new FileReader(mounts));
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (!line.startsWith("dev_mount") && !line.startsWith("usb_mount"))
				{
					continue;
				}
				this.mountEntries.add(line);
			}
			reader.close();
			this.mountEntries.trimToSize();
		}
		catch (IOException e)
		{
			LogUtils.i(this, e.toString());
		}
	}

	public static StorageMounts getInstance()
	{
		if (instance == null)
		{
			instance = new StorageMounts();
		}
		return instance;
	}

	public List getMountStorages()
	{
		List storages = new ArrayList();
		ShellResult result = RootUtils.command().add("mount").sh();
		BufferedReader reader = new BufferedReader(new StringReader(result.out));
		try
		{
			String mountLine;
			while ((mountLine = reader.readLine()) != null)
			{
				// The second space-separated field of a mount line is taken as the mount point,
				// e.g. "/dev/block/x /mnt/sdcard vfat rw 0 0" gives /mnt/sdcard; only paths this
				// process can write are kept.
				String path = mountLine.split(" ")[1];
				File storage = new File(path);
				if (storage.canWrite())
				{
					storages.add(path);
				}
			}
		}
		catch (IOException e)
		{
			LogUtils.e(this, e.toString());
		}
		return storages;
	}

	public List getStoragePaths()
	{
		List paths = new ArrayList();
		List storages = getMountStorages();
		for (int i = 0; i < this.mountEntries.size(); i++)
		{
			String[] info = ((String) this.mountEntries.get(i)).split(" ");
			Iterator iterator = storages.iterator();
			String storage;
			while (iterator.hasNext())
			{
				storage = (String) iterator.next();
				// Each entry's third field is a path prefix, and only the first writable mount
				// point starting with it is added. Example: "dev_mount sdcard /mnt/sdcard auto
				// ..." matches /mnt/sdcard or /mnt/sdcard/ext, whichever the mount output lists
				// first.
				if (!storage.startsWith(info[2]))
				{
					continue;
				}
				paths.add(storage);
				break;
			}
		}
		return paths;
	}
}
