package com.jalsator.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout inflation helpers.
 */
public final class InflateUtil
{
    private InflateUtil()
    {
    }

    /**
     * Inflates the layout without a parent.
     */
    public static View inflate(Context context, int layoutID)
    {
        return LayoutInflater.from(context).inflate(layoutID, null);
    }

    /**
     * Inflates the layout with the parent's layout params, attaching it to the parent when asked.
     */
    public static View inflate(Context context, int layoutID, ViewGroup parent, boolean attachToParent)
    {
        return LayoutInflater.from(context).inflate(layoutID, parent, attachToParent);
    }
}
