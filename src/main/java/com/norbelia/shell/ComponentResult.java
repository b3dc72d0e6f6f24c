/*
 * Mutable fields that stay false or null until whatever produces the result fills them in.
 */
package com.norbelia.shell;

/**
 * 组件状态设置结果
 */
public final class ComponentResult
{
	/* 状态是否已设置成功 */
	public boolean ret;
	public boolean accessGiven;
	public String exception;
}
