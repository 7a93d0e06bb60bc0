package com.jalsator.utils;

/**
 * Helpers for strings that hold numbers.
 */
public final class NumericStringUtil
{
    private NumericStringUtil()
    {
    }

    /**
     * True for a non-empty string of decimal digits only.
     */
    public static boolean isNumeric(String value)
    {
        return value != null && value.matches("\\d+");
    }

    /**
     * The number left-padded with the pad string up to the given number of digits; e.g. (5, 2, "0")
     * gives "05". An empty pad string leaves the number as it is.
     */
    public static String pad(int value, int digits, String pad)
    {
        return NumberStringUtil.prefixWithString(value, digits, pad);
    }
}
