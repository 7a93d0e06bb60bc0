package com.valdano.android.arm;

import android.os.Build;

import java.io.File;

/**
 * Checks in the background whether the device runs a custom ROM (a build signed with test keys, or
 * an su binary on the system paths) and tells its listener.
 */
public class ArmChecker
{
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

	public interface CompletionListener
	{
		void onCompleted(boolean hasCustomROM);
	}

	public ArmChecker(final CompletionListener listener)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				listener.onCompleted(hasCustomROM());
			}
		}).start();
	}

	private static boolean hasCustomROM()
	{
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
		for (String path : SU_PATHS)
		{
			if (new File(path).exists()) return true;
		}
		return false;
	}
}
