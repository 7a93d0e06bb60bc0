package com.jalsator.net;

/**
 * Decodes text into T. A throw means the text could not be decoded.
 */
public interface IStringTranslator<T>
{
    T decode(String p_input) throws Throwable;
}
