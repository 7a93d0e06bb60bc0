package com.jalsator.net;

/**
 * Decodes a string into an untyped value.
 */
public interface IStringDecoder
{
    Object decode(String p_input) throws Throwable;
}
