package com.jalsator.net;

/**
 * Decodes text into an untyped value. A throw means the text could not be decoded.
 */
public interface IStringDecoder
{
    Object decode(String p_input) throws Throwable;
}
