/*
 * Runs a list of commands inside one sh or su process by writing them to its standard input, then
 * collects standard output, standard error and the exit status. getInstance keeps one lazily
 * created instance. That instance holds one ShellResult, which every execution updates and
 * returns, so each caller gets the same object back. accessGiven is derived from whether the
 * output contains uid=0, which the id command prints when it runs as root.
 */
package com.norbelia.shell;

import com.norbelia.holoeverywhere.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Shell命令管理器
 * 
 */
public final class ShellExecutor
{
	/* 行 */
	private static final String lineSeparator = System.getProperty("line.separator");

	/* 实例 */
	private static ShellExecutor instance;
	
	/* 最新执行结果 */
	private ShellResult result;

	/* 隐藏构造方法 */
	private ShellExecutor()
	{
		// A run that fails sets exit code -1, empty output and the exception as its error.
		this.result = new ShellResult(-1, "", "");
	}

	private ShellResult execute(String shell, List cmds)
	{
		Process process = null;
		try
		{
			process = new ProcessBuilder().command(shell).start();
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			int size = cmds.size();
			for (int i = 0; i < size; i++)
			{
				// 最后一条命令以exec执行
				StringBuilder builder = new StringBuilder((String) cmds.get(i));
				if (i == size - 1)
				{
					// With exec, the shell is replaced by the last command, so the process ends
					// when that command ends even though stdin is never closed, and the exit
					// status is that command's. Example: ["id", "reboot"] is written as "id" and
					// then "exec reboot".
					builder.insert(0, "exec ");
				}
				builder.append(lineSeparator);
				os.writeBytes(builder.toString());
				LogUtils.d(this, "writeBytes command:" + builder.toString());
			}
			os.flush();
			// Both streams are read while the shell runs, stderr on its own thread, so that
			// neither pipe fills up and blocks the shell.
			final InputStream errStream = process.getErrorStream();
			// A one-element array lets the anonymous thread hand its string back; join() below
			// makes that write visible before err[0] is read.
			final String[] err = new String[1];
			Thread errReader = new Thread()
			{
				@Override
				public void run()
				{
					err[0] = readStream(errStream);
				}
			};
			errReader.start();
			String out = readStream(process.getInputStream());
			errReader.join();
			// waitFor is called only after both streams have reached end of input, so it runs once
			// the process has closed its output.
			int status = process.waitFor();
			this.result.setResult(status, out, err[0]);
			this.result.accessGiven = out.contains("uid=0");
			LogUtils.d(this, "execute:" + this.result.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.result.setResult(-1, "", e.toString());
			this.result.accessGiven = false;
		}
		finally
		{
			// 确保销毁
			if (process != null)
			{
				process.destroy();
			}
		}
		return this.result;
	}

	/** 读取流内容 */
	private static String readStream(InputStream is)
	{
		StringBuilder text = new StringBuilder();
		String line;
		BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(is));
		try
		{
			while ((line = bufferedreader.readLine()) != null)
			{
				// Lines are joined with the system separator and no trailing one, e.g. output
				// a\nb\n becomes "a", separator, "b". On IOException the lines read so far are
				// returned.
				if (text.length() > 0)
				{
					text.append(lineSeparator);
				}
				text.append(line);
			}
			bufferedreader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return text.toString();
	}

	/** 获取全局唯一实例 */
	public static ShellExecutor getInstance()
	{
		if (instance == null)
		{
			instance = new ShellExecutor();
		}
		return instance;
	}

	public ShellResult exec(List cmds)
	{
		return this.execute("sh", cmds);
	}

	public ShellResult execSU(List cmds)
	{
		return this.execute("su", cmds);
	}

}
