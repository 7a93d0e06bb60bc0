package com.jalsator.data;

import java.util.HashSet;

/**
 * A set of strings.
 */
public class StringSet extends HashSet<String>
{
    /**
     * A plain HashSet copy of this set.
     */
    public HashSet<String> toHashSet()
    {
        return new HashSet<>(this);
    }
}
