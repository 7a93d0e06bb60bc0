package com.jalsator.utils;

import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

/**
 * Focus helpers.
 */
public final class FocusUtil
{
    private FocusUtil()
    {
    }

    /**
     * The view that takes focus from the focused view in the direction, searched over the whole
     * view hierarchy the view belongs to; null when there is none.
     */
    public static View focusSearch(View focused, int direction)
    {
        View root = focused.getRootView();
        if (!(root instanceof ViewGroup)) return null;

        return FocusFinder.getInstance().findNextFocus((ViewGroup) root, focused, direction);
    }
}
