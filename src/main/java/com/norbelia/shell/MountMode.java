package com.norbelia.shell;

/**
 * 挂载模式: read-only or read-write.
 */
public enum MountMode
{
	RO, RW
}
