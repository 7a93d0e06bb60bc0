/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.jalsator.security;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5HashFactory
{

    private MD5HashFactory()
    {
    }

    public static String create(String string) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);

        digest.reset();
        digest.update(bytes);

        byte[] messageDigest = digest.digest();
        String hash = "";

        for (int i=0; i<messageDigest.length; i++)
        {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte
            // 0x0a becomes 0a rather than a.
            hash += Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1);
        }

        return hash;
    }
}
