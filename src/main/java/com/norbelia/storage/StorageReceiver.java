/*
 * Handles the media mount and unmount broadcasts that StorageEnvironment registers for. It
 * rebuilds the shared storage list, forces the flags of the entry whose path matches the broadcast
 * path, then calls the listener. With a null listener every broadcast is a no-op.
 */
package com.norbelia.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

final class StorageReceiver extends BroadcastReceiver
{
	private final StorageListener listener;

	StorageReceiver(StorageListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (listener != null)
		{
			StorageEnvironment.initStorageInfos(context);
			// 这里必须判断是哪个存储介质发生的变更
			for (StorageInfo sd : (ArrayList<StorageInfo>) StorageEnvironment.storageInfos)
			{
				// Only an exact path match is updated; if no entry matches, the listener is still
				// called.
				if (sd.getPath().equals(intent.getData().getPath()))
				{
					if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction()))
					{
						sd.writeable = sd.available = true;
					}
					else
					{
						sd.writeable = sd.available = false;
					}
					break;
				}
			}
			// 发生存储状态变化，触发执行listener方法
			listener.onStorageStateChanged();
		}
	}

}
