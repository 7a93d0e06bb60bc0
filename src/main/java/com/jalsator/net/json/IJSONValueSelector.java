package com.jalsator.net.json;

/**
 * Picks the value that applies to this device out of a raw JSON value.
 */
public interface IJSONValueSelector
{
    Object get(Object p_input);
}
