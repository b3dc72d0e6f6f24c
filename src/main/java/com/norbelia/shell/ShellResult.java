package com.norbelia.shell;

/**
 * 命令执行结果: exit code, stdout and stderr of the last run.
 */
public final class ShellResult
{
	public int exitCode;
	public String out;
	public String err;
	/* 是否获得Root权限 */
	public boolean accessGiven;

	public ShellResult(int exitCode, String out, String err)
	{
		setResult(exitCode, out, err);
	}

	/**
	 * Overwrites all three outputs together so one object can describe a new run. accessGiven is
	 * not touched.
	 */
	public void setResult(int exitCode, String out, String err)
	{
		this.exitCode = exitCode;
		this.out = out;
		this.err = err;
	}

	public boolean success()
	{
		// Only exit code 0 counts as success, even when err holds text.
		return exitCode == 0;
	}

	@Override
	public String toString()
	{
		return "exitCode:" + exitCode + " out:" + out + " err:" + err;
	}
}
