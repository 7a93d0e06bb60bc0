package com.jalsator.utils;

import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayUtil
{
    private ArrayUtil()
    {
    }

    /**
     * The values as an int array, in order; a null element throws NullPointerException.
     */
    public static int[] toPrimitive(List<Integer> values)
    {
        int[] result = new int[values.size()];

        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }

        return result;
    }
}
