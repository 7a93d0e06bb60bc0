package com.valdano.ads;

import com.jalsator.security.MD5HashFactory;

/**
 * The advertising ID is never sent as it is: ad requests and analytics get its hash.
 */
public class AdvertiserIDUtil
{
    private AdvertiserIDUtil()
    {
    }

    /**
     * The MD5 of the ID as 32 lowercase hex characters.
     */
    public static String encrypt(String p_advertiserID)
    {
        try
        {
            return MD5HashFactory.create(p_advertiserID);
        }
        catch (Exception e)
        {
            // MD5 and UTF-8 are always present on Android.
            throw new IllegalStateException(e);
        }
    }
}
