package com.jalsator.utils;

import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public class FocusUtil
{
	/**
	 * Searches the whole view hierarchy of p_focused, not only its container, for the next view in
	 * p_direction. Null when there is none.
	 */
	public static View focusSearch(View p_focused, int p_direction)
	{
		View root = p_focused.getRootView();

		if (!(root instanceof ViewGroup)) return null;

		return FocusFinder.getInstance().findNextFocus((ViewGroup) root, p_focused, p_direction);
	}
}
