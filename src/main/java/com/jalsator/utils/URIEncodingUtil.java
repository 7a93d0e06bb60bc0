package com.jalsator.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URI component encoding as JavaScript's encodeURIComponent / decodeURIComponent do it.
 */
public final class URIEncodingUtil
{
    private URIEncodingUtil()
    {
    }

    /**
     * Encodes everything except letters, digits and - _ . ! ~ * ' ( ); a space becomes %20.
     */
    public static String encodeURIComponent(String value)
    {
        try {
            return URLEncoder.encode(value, "UTF-8")
                .replace("+", "%20")
                .replace("%21", "!")
                .replace("%27", "'")
                .replace("%28", "(")
                .replace("%29", ")")
                .replace("%7E", "~");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes %XX sequences; a '+' stays a '+'.
     */
    public static String decodeURIComponent(String value)
    {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
