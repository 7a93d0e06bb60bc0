package com.jalsator.utils;

import android.view.View;

public class ViewUtil
{
	public static int generateViewId()
	{
		return View.generateViewId();
	}
}
