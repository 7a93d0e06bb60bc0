package com.jalsator.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class InputUtil
{
    private InputUtil()
    {
    }

    /**
     * Hides the soft keyboard from the window the view is attached to; a null view is ignored.
     */
    public static void hideSoftInput(View view)
    {
        if (view == null) return;

        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
