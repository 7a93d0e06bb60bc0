/*
 * Builds an AdobePassConfig from a JSON object, reading help, requestor and service as strings and
 * passing the nested providers object to ProviderConfigDecoder.
 */
package com.valdano.tve.managers.nativesdk.config;

import com.jalsator.json.IJSONObjectDecoder;
import com.valdano.tve.providers.config.ProviderConfigDecoder;

import org.json.JSONObject;

public class AdobePassConfigDecoder implements IJSONObjectDecoder<AdobePassConfig>
{
    @Override
    public AdobePassConfig decode(JSONObject source) throws Throwable
    {
        AdobePassConfig config = new AdobePassConfig();

        // A null source gives a config with its defaults: null strings and the empty
        // ProviderConfig.
        if (source != null)
        {
            // optString gives an empty string, not null, when the key is missing.
            config.help = source.optString("help");
            config.providers = new ProviderConfigDecoder().decode(source.optJSONObject("providers"));
            config.requestor = source.optString("requestor");
            config.service = source.optString("service");
        }

        return config;
    }
}
