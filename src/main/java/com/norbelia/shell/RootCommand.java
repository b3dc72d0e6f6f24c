/*
 * Builds a batch of shell command strings in a per-instance list and hands the whole batch to the
 * shared ShellExecutor, either as a plain shell (sh) or as root (su). Each builder method appends
 * one formatted line and returns this, so calls chain, e.g. new
 * RootCommand().remountRW("/system").chmod777(f).su(). File arguments pass through escapePath.
 * Commands added before a run all go to one shell process, in the order they were added. Running a
 * batch clears the list, so the same instance can then collect a new batch.
 */
package com.norbelia.shell;

import android.content.ComponentName;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Java 对 RootShell 管理和访问实现类
 * 
 */
public final class RootCommand
{
	/* 命令缓存 */
	private ArrayList commands;

	/* 管理入口 */
	private ShellExecutor shell;

	/* 构造方法 */
	public RootCommand()
	{
		this.commands = new ArrayList();//必须实例化
		this.shell = ShellExecutor.getInstance();
	}

	public RootCommand(String... cmds)
	{
		if (cmds == null)
		{
			throw new NullPointerException();
		}
		// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; otherwise
		// later add or clear calls would throw UnsupportedOperationException.
		this.commands = new ArrayList(Arrays.asList(cmds));//必须实例化
		this.shell = ShellExecutor.getInstance();
	}

	/** 添加重新挂载命令 */
	private RootCommand addRemount(MountMode mode, String path)
	{
		// 19及以上用逗号分隔mode，之前用空格分隔
		String command = "mount -o remount" + (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 ? "," : " ")
				+ mode.name().toLowerCase(Locale.getDefault()) + " " + path;
		// For path /system and RW this adds "mount -o remount,rw /system" on KITKAT and later, and
		// "mount -o remount rw /system" below that.
		commands.add(command);
		return this;
	}

	/** 字符串路径转换为带转义的新的路径 */
	private static String escapePath(File file)
	{
		String path = file.getAbsolutePath();
		if (TextUtils.isEmpty(path))
			return "";
		// Only parentheses get a backslash, e.g. /sdcard/a(1).txt becomes /sdcard/a\(1\).txt.
		return path.replace("(", "\\(").replace(")", "\\)");
	}

	/** Shell命令方法 */
	public RootCommand add(String command)
	{
		this.commands.add(command);
		return this;
	}

	/** Shell命令方法:合并 */
	public RootCommand cat(File path, File target)
	{
		this.commands.add("cat " + escapePath(path) + " > " + escapePath(target));
		return this;
	}

	/** Shell命令方法:设置访问权限 */
	public RootCommand chmod(String privilege, File path)
	{
		this.commands.add("chmod " + privilege + " " + escapePath(path));
		return this;
	}

	/** Shell命令方法:设置777访问权限 */
	public RootCommand chmod777(File path)
	{
		return this.chmod("777", path);
	}

	/** 清空命令 */
	public RootCommand clear()
	{
		this.commands.clear();
		return this;
	}

	/** Shell 命令方法 */
	public RootCommand command(String... args)
	{
		commands.addAll(Arrays.asList(args));
		return this;
	}

	/** Shell命令方法:复制 */
	public RootCommand dd(File path, File target)
	{
		this.commands.add("dd if=" + escapePath(path) + " of=" + escapePath(target));
		return this;
	}

	/** 添加获取权限命令 */
	public RootCommand grant()
	{
		this.commands.add("id");
		return this;
	}

	/** 安装APK */
	public RootCommand install(File file)
	{
		commands.add("pm install -r -f " + file.getAbsolutePath());
		return this;
	}

	/** 结束应用命令 */
	public RootCommand kill(String pkgName)
	{
		// The package name is passed as a string argument of a service call on the activity
		// service; the numeric code is used as given.
		commands.add("service call activity 79 s16 " + pkgName);
		return this;
	}

	/** 设置应用状态 */
	public RootCommand pm(ComponentName cn, boolean enable)
	{
		String componentStr = cn.getClassName();
		String pkgName = cn.getPackageName();
		// 是否补全pkg/cls
		if (!TextUtils.isEmpty(componentStr))
		{
			// Example: package com.a with class com.a.Main$Inner gives "pm enable
			// com.a/com.a.Main\$Inner", and an empty class name gives just "pm disable com.a".
			componentStr = pkgName + "/" + componentStr;
		}
		else
		{
			componentStr = pkgName;
		}
		// 转义$，避免被shell解析
		componentStr = componentStr.replace("$", "\\$");
		commands.add("pm " + ((!enable) ? "disable " : "enable ") + componentStr);
		return this;
	}

	/** 重启命令 */
	public RootCommand reboot()
	{
		this.commands.add("reboot");
		return this;
	}

	/** 恢复命令 */
	public RootCommand recovery()
	{
		this.commands.add("reboot recovery");
		return this;
	}

	/** 添加获取读权限命令 */
	public RootCommand remountRO(String point)
	{
		return this.addRemount(MountMode.RO, point);
	}

	/** 添加获取重新读写权限命令 */
	public RootCommand remountRW(String point)
	{
		return this.addRemount(MountMode.RW, point);
	}

	/** 删除命令 */
	public RootCommand rm(File path)
	{
		this.commands.add("rm " + escapePath(path));
		return this;
	}

	/** 设置LibPath */
	public RootCommand setLibPath()
	{
		// This is a shell assignment in the same session, so it only affects commands that come
		// after it in the same batch.
		this.commands.add("LD_LIBRARY_PATH=\"$LD_LIBRARY_PATH:/system/lib\"");
		return this;
	}

	/** shell执行:RunUser */
	public ShellResult sh()
	{
		// The list is cleared after every run, whether or not the run succeeded, because execute
		// catches its own exceptions.
		ShellResult result = this.shell.exec(this.commands);
		clear();
		return result;
	}

	/** 关机命令 */
	public RootCommand shutdown()
	{
		this.commands.add("reboot -p");
		return this;
	}

	/** shell执行:SU(Root)权限执行 */
	public ShellResult su()
	{
		ShellResult result = this.shell.execSU(this.commands);
		clear();
		return result;
	}

	/** 卸载APK */
	public RootCommand uninstall(String pkgName)
	{
		commands.add("pm uninstall " + pkgName);
		return this;
	}
}
