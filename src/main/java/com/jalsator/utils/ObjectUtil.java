package com.jalsator.utils;

/**
 * Object helpers.
 */
public final class ObjectUtil
{
    private ObjectUtil()
    {
    }

    /**
     * Null-safe equals: two nulls are equal, a null and an object are not.
     */
    public static boolean equals(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
