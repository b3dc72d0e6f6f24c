/*
 * Exercises StorageEnvironment, which builds StorageInfo entries for external volumes, caches them
 * in static storageInfos and updates them on media broadcasts. Volumes come from StorageManager.
 * When there are none, vold.fstab entries found in the mount table are used instead. The cache and
 * the listener are static, so tearDown clears both after every test.
 */
package com.norbelia.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class StorageTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final File primary = Environment.getExternalStorageDirectory();
	/**
	 * The card points at the JVM temp directory, a real directory whose total space can be
	 * compared.
	 */
	private final File card = new File(System.getProperty("java.io.tmpdir"));
	/**
	 * Counts listener callbacks. JUnit makes a new instance for each test, so the count starts at
	 * 0.
	 */
	private int notified;

	/**
	 * Adds the writable primary volume first and the read-only removable card second. The tests
	 * rely on this order for indexes 0 and 1.
	 */
	private void addVolumes()
	{
		StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		UserHandle user = Process.myUserHandle();
		shadowOf(manager).addStorageVolume(new StorageVolumeBuilder("primary", primary, "Internal", user,
				Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
		shadowOf(manager).addStorageVolume(new StorageVolumeBuilder("card", card, "SD card", user,
				Environment.MEDIA_MOUNTED_READ_ONLY).setIsRemovable(true).build());
	}

	@After
	public void tearDown()
	{
		StorageEnvironment.unRegisterListener(context);
		// Clearing the cache makes the next lookup rebuild from the next test's volumes.
		StorageEnvironment.storageInfos = null;
	}

	@Test
	public void listsTheVolumesWithTheirStateAndSpace()
	{
		addVolumes();
		List<StorageInfo> infos = StorageEnvironment.getExternalStorageInfos(context);
		assertEquals(2, infos.size());
		// A volume mounted read-only counts as available but not writeable.
		StorageInfo sd = infos.get(1);
		assertEquals(card.getPath(), sd.getPath());
		assertTrue(sd.removable);
		assertTrue(sd.available);
		assertFalse(sd.writeable);
		assertEquals(card.getTotalSpace(), sd.size.total);
		assertTrue(infos.get(0).writeable);
		// The primary lookup returns the same object held in the list.
		assertSame(infos.get(0), StorageEnvironment.getPrimaryExternalStorageDirectoryInfo(context));

		StorageInfo data = StorageEnvironment.getDataDirectoryInfo(context);
		assertEquals(Environment.getDataDirectory().getPath(), data.getPath());
	}

	@Test
	public void withoutVolumesFallsBackToTheVoldEntriesFoundInTheMountTable()
	{
		// src/test/resources/system/etc/vold.fstab names /proc, which every Linux mount table holds
		List<StorageInfo> infos = StorageEnvironment.getExternalStorageInfos(context);
		assertEquals(1, infos.size());
		assertEquals("/proc", infos.get(0).getPath());
		assertNull(StorageEnvironment.getPrimaryExternalStorageDirectoryInfo(context));
	}

	@Test
	public void mountBroadcastsUpdateTheVolumeAndNotifyTheListener()
	{
		addVolumes();
		StorageEnvironment.registerListener(context, new StorageListener()
		{
			public void onStorageStateChanged()
			{
				notified++;
			}
		});
		// Unmounting the primary path clears both flags on its entry and notifies the listener
		// once.
		broadcast(Intent.ACTION_MEDIA_UNMOUNTED, primary);
		assertEquals(1, notified);
		StorageInfo info = (StorageInfo) StorageEnvironment.getExternalStorageInfos(context).get(0);
		assertFalse(info.available);
		assertFalse(info.writeable);

		// Mounting the read-only card sets writeable to true, so the flag follows the broadcast
		// action.
		broadcast(Intent.ACTION_MEDIA_MOUNTED, card);
		assertEquals(2, notified);
		assertTrue(((StorageInfo) StorageEnvironment.getExternalStorageInfos(context).get(1)).writeable);

		// A path that matches no volume still notifies the listener, which brings the count to 3.
		broadcast(Intent.ACTION_MEDIA_MOUNTED, new File("/no/such/volume"));
		assertEquals(3, notified);

		StorageEnvironment.unRegisterListener(context);
		assertNull(StorageEnvironment.storageInfos);
		broadcast(Intent.ACTION_MEDIA_MOUNTED, card);
		assertEquals(3, notified);
	}

	/**
	 * Idling the main looper runs the registered receiver before the caller asserts.
	 */
	private void broadcast(String action, File path)
	{
		context.sendBroadcast(new Intent(action, Uri.fromFile(path)));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
