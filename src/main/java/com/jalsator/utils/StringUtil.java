package com.jalsator.utils;

import java.util.List;
import java.util.Locale;

/**
 * String helpers.
 */
public final class StringUtil
{
    private StringUtil()
    {
    }

    /**
     * Null-safe: two nulls are equal, a null and a string are not.
     */
    public static boolean equalsIgnoreCase(String a, String b)
    {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * True for a non-empty string of decimal digits, optionally signed and with one decimal point.
     */
    public static boolean isNumeric(String value)
    {
        return value != null && value.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * Drops a leading English article ("The ", "A ", "An ", any case) for sorting titles, e.g.
     * "The Show" gives "Show". Null gives "".
     */
    public static String removeArticlePrefixes(String value)
    {
        if (value == null) return "";

        String lower = value.toLowerCase(Locale.US);

        for (String article : new String[] { "the ", "an ", "a " }) {
            if (lower.startsWith(article) && value.length() > article.length()) {
                return value.substring(article.length());
            }
        }

        return value;
    }

    /**
     * The items' string forms separated by the delimiter; a null list gives "".
     */
    public static String join(List<?> items, String delimiter)
    {
        if (items == null) return "";

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < items.size(); i++) {
            if (i > 0) builder.append(delimiter);
            builder.append(items.get(i));
        }

        return builder.toString();
    }
}
