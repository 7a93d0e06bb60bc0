/*
 * Decodes a provider brand and config from JSON and stamps each result with a platform string kept
 * in static state. The platform starts as the Android value, and resolve switches it to the Fire
 * TV value on Amazon TV devices. resolve must therefore run before decode for the OS field to
 * match the device.
 */
package com.valdano.tve.providers.config;

import android.content.Context;

import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.utils.OSUtil;
import com.valdano.tve.providers.services.constants.PlatformType;

import org.json.JSONObject;

public class ProviderConfigDecoder implements IJSONObjectDecoder<ProviderConfig>
{
    /**
     * Shared by all instances; configs decoded earlier keep the value they were given.
     */
    protected static String k_OS = PlatformType.ANDROID.getValue();

    public ProviderConfig decode(JSONObject source) throws Throwable
    {
        ProviderConfig config = new ProviderConfig();
        config.brand = source.optString("brand");
        config.config = source.optString("config");
        config.os = k_OS;

        return config;
    }

    public static void resolve(Context context)
    {
        PlatformType platformType = OSUtil.isAmazonTV(context) ? PlatformType.FIRE_TV : PlatformType.ANDROID;
        k_OS = platformType.getValue();
    }
}
