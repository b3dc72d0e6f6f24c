/*
 * Runs shell commands through RootUtils and RootCommand and checks the results. Commands passed
 * together run in order in one shell. The result takes the last command's exit code and all output
 * of both streams, with the final newline dropped. Several device-command checks expect the exact
 * command line back as output. The last test compares setComponentState with what PackageManager
 * reports.
 */
package com.norbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.norbelia.holoeverywhere.ui.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device commands reach the stand-ins in stubs/bin, which the build puts first on PATH. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The timeout turns a hang, such as a shell blocked on an undrained stream, into a failure.
	 */
	@Test(timeout = 60000)
	public void runsCommandsInOrderAndReturnsTheLastExitCodeWithItsOutput()
	{
		// Writing to stderr does not affect success, which follows the last exit code (echo two
		// returns 0).
		ShellResult result = RootUtils.exec("echo one", "echo oops >&2", "echo two");
		assertTrue(result.success());
		assertEquals("one\ntwo", result.out);
		assertEquals("oops", result.err);

		// ls fails on the missing path, and as the last command its code decides success.
		result = new RootCommand().add("cd /").add("ls /no-such-dir").sh();
		assertFalse(result.success());
		assertTrue(result.err.contains("no-such-dir"));

		// more output on both streams than a pipe holds
		result = RootUtils.exec("seq 100000 >&2", "seq 100000");
		// Only the tails are checked: seq prints 1 to 100000, one number per line.
		assertTrue(result.out.endsWith("99999\n100000"));
		assertTrue(result.err.endsWith("99999\n100000"));

		// su is granted here, so a false accessGiven below comes from the null run itself.
		assertTrue(RootUtils.isGrant());
		// a run that fails does not hand back the previous run's result
		result = RootUtils.execSU((String) null);
		assertFalse(result.success());
		assertFalse(result.accessGiven);
	}

	@Test
	public void deviceCommandsReachTheDeviceThroughSu() throws Exception
	{
		// newFile creates an empty file for install to find. missing.apk is never created, so the
		// second install returns false.
		File apk = folder.newFile("app.apk");
		assertTrue(RootUtils.install(apk));
		assertFalse(RootUtils.install(new File(folder.getRoot(), "missing.apk")));
		assertTrue(RootUtils.uninstall("com.example"));
		assertTrue(RootUtils.kill("com.example"));
		assertEquals("service call activity 79 s16 com.example",
				RootUtils.command().kill("com.example").su().out);
		// Each builder method appends one command, and su runs them.
		assertEquals("reboot", RootUtils.command().reboot().su().out);
		assertEquals("reboot recovery", RootUtils.command().recovery().su().out);
		assertEquals("reboot -p", RootUtils.command().shutdown().su().out);
		assertEquals("mount -o remount,ro /system", RootUtils.command().remountRO("/system").su().out);
		assertEquals("mount -o remount,rw /system", RootUtils.command().remountRW("/system").su().out);
	}

	@Test
	public void fileCommandsWorkOnNamesWithParentheses() throws Exception
	{
		// Parentheses are shell syntax, so the copies succeed only if each path reaches the shell
		// as a single word.
		File source = folder.newFile("a(1).txt");
		Files.write(source.toPath(), "data".getBytes());
		File catCopy = new File(folder.getRoot(), "b(2).txt");
		File ddCopy = new File(folder.getRoot(), "c(3).txt");
		// The commands run in order under one su. chmod777 acts on the dd copy, so it must come
		// after dd.
		assertTrue(RootUtils.command().cat(source, catCopy).dd(source, ddCopy).chmod777(ddCopy).su().success());
		assertEquals("data", new String(Files.readAllBytes(catCopy.toPath())));
		assertEquals("data", new String(Files.readAllBytes(ddCopy.toPath())));
		assertTrue(ddCopy.canExecute());
		RootUtils.command().rm(catCopy).su();
		assertFalse(catCopy.exists());
	}

	@Test
	public void componentStateIsReadBackFromPackageManager()
	{
		Context context = RuntimeEnvironment.getApplication();
		ComponentName splash = new ComponentName(context, SplashActivity.class);
		PackageManager pm = context.getPackageManager();

		// the stand-in pm leaves the state as it is: the result says what PackageManager reads
		ComponentResult result = RootUtils.setComponentState(context, false, splash);
		// Disabling while PackageManager still reports the default state gives ret false.
		// accessGiven true shows that su ran.
		assertFalse(result.ret);
		assertTrue(result.accessGiven);

		pm.setComponentEnabledSetting(splash, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		// Once PackageManager reports disabled, the same request returns true. ret follows the
		// state read back.
		assertTrue(RootUtils.setComponentState(context, false, splash).ret);

		pm.setComponentEnabledSetting(splash, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
		assertTrue(RootUtils.setComponentState(context, true, splash).ret);
	}
}
