package com.jalsator.utils;

import android.text.TextUtils;

/**
 * Text helpers.
 */
public final class TextUtil
{
    private TextUtil()
    {
    }

    /**
     * Escapes &lt; &gt; &amp; ' and " as HTML entities.
     */
    public static String htmlEncode(String value)
    {
        return TextUtils.htmlEncode(value);
    }
}
