/*
 * A snapshot of one file system's sizes taken when getSpace runs. Two snapshots are equal when all
 * three numbers match.
 */
package com.norbelia.storage;

import java.io.File;

/**
 * 存储空间: total, free and available bytes of a file system.
 */
public final class StorageSpace
{
	public final long total;
	public final long free;
	public final long available;

	private StorageSpace(long total, long free, long available)
	{
		this.total = total;
		this.free = free;
		this.available = available;
	}

	public static StorageSpace getSpace(File file)
	{
		// These File calls return 0 rather than throw when the path names no partition.
		return new StorageSpace(file.getTotalSpace(), file.getFreeSpace(), file.getUsableSpace());
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof StorageSpace))
			return false;
		StorageSpace other = (StorageSpace) o;
		return total == other.total && free == other.free && available == other.available;
	}

	@Override
	public int hashCode()
	{
		// XORs the three longs and keeps the low 32 bits. For total 8, free 3 and available 2 the
		// hash is 9, and equal snapshots always hash alike.
		return (int) (total ^ free ^ available);
	}
}
