package com.jalsator.net;

/**
 * Turns a string, such as a response body, into T.
 */
public interface IStringTranslator<T>
{
    T decode(String p_input) throws Throwable;
}
