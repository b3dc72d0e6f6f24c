/*
 * Static helpers that build RootCommand batches, run them, and reduce the ShellResult to a boolean
 * or a ComponentResult. Most helpers run through su and return success(), while reboot, recovery
 * and shutdown ignore the result. setComponentState is the involved path. It runs pm enable or
 * disable as root, then reads the resulting state from PackageManager. When enabling did not take
 * effect, it edits a copy of packages.xml, restores it and runs pm again. It reuses one
 * RootCommand across several su() runs and relies on su() clearing the batch after each run.
 */
package com.norbelia.shell;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norbelia.holoeverywhere.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;

/**
 * RootShell 工具类
 * 
 */
@SuppressLint("SdCardPath")
public final class RootUtils
{
	/* Android常用目录 */
	public static final String PATH_DATA_SYSTEM = "/data/system";
	
	public static final String PATH_DBDATA_SYSTEM = "/dbdata/system";
	
	public static final String PATH_MNT_ASEC = "/mnt/asec";
	
	public static final String PATH_DATA_LOCAL = "/data/local";
	
	public static final String PATH_DATA_LOG = "/data/log";
	
	public static final String PATH_LOSTDIR = "/LOST.DIR";
	
	public static final String PATH_DATA_TOMBSTONES = "/data/tombstones";	// 程序错误的转储
	
	public static final String PATH_THUMBNAILS = "/DCIM/.thumbnails";

	public static final String PATH_ANDROID_SECURE = "/.android_secure";
	
	/* Android特殊文件 */
	public static final String FILE_PACKAGES_XML = "packages.xml";
	
	/** 获取Packages.xml文件路径 */
	private static File findPackagesXml()
	{
		// The path under /data/system is tried first, then the one under /dbdata/system; the
		// method returns null when neither file exists.
		File packagesXml = new File("/data/system/packages.xml");
		if (!packagesXml.exists())
		{
			packagesXml = new File("/dbdata/system/packages.xml");
		}
		if (!packagesXml.exists())
			return null;
		else
			return packagesXml;
	}

	/** 获取新命令实例 */
	public static RootCommand command()
	{
		return new RootCommand();
	}

	/** shell执行，RunUser */
	public static ShellResult exec(String... shells)
	{
		return new RootCommand(shells).sh();
	}

	/** shell执行,SU(Root)权限 */
	public static ShellResult execSU(String... shells)
	{
		return new RootCommand(shells).su();
	}

	/** 安装 */
	public static boolean install(File file)
	{
		return command().install(file).su().success();
	}

	/** 是否已经Root,检测具体Root权限 */
	public static boolean isGrant()
	{
		ShellResult result = command().grant().su();
		return result.accessGiven;// uid=0说明已获得Root权限
	}

	/** 停止应用 */
	public static boolean kill(String pkg)
	{
		return command().kill(pkg).su().success();
	}

	/** 重启 */
	public static void reboot()
	{
		command().reboot().su();
	}

	/** 恢复 */
	public static void recovery()
	{
		command().recovery().su();
	}

	/** 设置组件或应用的启用状态 */
	public static ComponentResult setComponentState(Context context, boolean enable, ComponentName componentName)
	{
		final PackageManager pm = context.getPackageManager();
		final ComponentResult result = new ComponentResult();
		final String cls = componentName.getClassName();
		final String pkg = componentName.getPackageName();
		ShellResult rt;
		final RootCommand su;
		final int state;
		try
		{
			// The batch is "id", the LD_LIBRARY_PATH assignment, then the pm line; "id" prints
			// uid=0 when root was given, which ShellExecutor turns into accessGiven.
			su = command().grant().setLibPath().pm(componentName, enable);
			rt = su.su();
			if (TextUtils.isEmpty(cls))
			{
				// An empty class name means the whole package was targeted, matching how pm()
				// builds its argument. PackageManager throws IllegalArgumentException here for an
				// unknown package or component, and the outer catch records it.
				state = pm.getApplicationEnabledSetting(pkg);
			}
			else
			{
				state = pm.getComponentEnabledSetting(componentName);
			}
			if (enable)
			{
				// Only COMPONENT_ENABLED_STATE_ENABLED counts, so a DEFAULT state after enabling
				// still leads into the packages.xml edit.
				result.ret = (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
				if (!result.ret)
				{
					// 修改packages.xml副本中的禁用标记后还原到系统
					File packageTemp = new File("/data/local/packages_temp.xml");
					File packageDst = new File("/data/local/packages.xml");
					// The dd and chmod commands run through su here, so the copies exist before
					// the temp file is read below.
					su.dd(findPackagesXml(), packageTemp).dd(findPackagesXml(), packageDst);
					su.chmod777(packageTemp).chmod777(packageDst).su();
					if (packageTemp.exists())
					{
						// The first copy is read line by line and written over the second copy,
						// rejoining the lines with \n, so the second copy ends up holding the
						// edited text.
						try (LineNumberReader reader = new LineNumberReader(new FileReader("/data/local/packages_temp.xml"));
								FileWriter writer = new FileWriter("/data/local/packages.xml"))
						{
							String line;
							while ((line = reader.readLine()) != null)
							{
								// Example: for pkg com.a, the line <package name="com.a"
								// enabled="2" ...> loses the enabled="2" text and keeps its other
								// attributes.
								if (line.contains(pkg))
								{
									line = line.replace("enabled=\"false\"", "");
									line = line.replace("enabled=\"2\"", "");
									writer.write(line + "\n");
								}
								else
								{
									writer.write(line + "\n");
								}
							}
						}
						catch (IOException e)
						{
							result.exception = "修改/data/local/packages.xml文件异常：" + e.toString();
						}
						try
						{
							// Copies the edited file back through su, then issues pm again through su.
							su.dd(packageDst, findPackagesXml()).su();
							// rt is replaced here, so the log lines and accessGiven below describe
							// this second pm run rather than the first.
							rt = command().grant().setLibPath().pm(componentName, enable).su();
							su.rm(packageDst).su();
						}
						catch (Exception e)
						{
							result.exception += "还原/data/local/packages.xml" + "到系统异常:" + e.toString();
						}
					}
					// This final result reads the same setting as above, the package's or the component's.
					result.ret = ((TextUtils.isEmpty(cls) ? pm.getApplicationEnabledSetting(pkg)
							: pm.getComponentEnabledSetting(componentName)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
				}
			}
			else
			{
				// When disabling, only COMPONENT_ENABLED_STATE_DISABLED counts as success, and no
				// file edit is attempted.
				result.ret = (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
			}
			LogUtils.d("RootShell", "setComponentState rootResult:" + rt.toString());
			result.accessGiven = rt.accessGiven;
			if (!rt.success())
			{
				LogUtils.d("RootShell", "setComponentState fail:" + rt.toString());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception from the steps above ends up here; result.ret keeps whatever value it
			// held at that point.
			result.exception = "setPackState Exception" + e.toString();
		}
		return result;
	}

	/** 关机 */
	public static void shutdown()
	{
		command().shutdown().su();
	}

	/** 卸载 */
	public static boolean uninstall(String pkg)
	{
		return command().uninstall(pkg).su().success();
	}

}
