/*
 * Holds the auth settings, preset to an empty AdobePassConfig until TVEConfigDecoder replaces it.
 */
package com.cybero.apps.network.config.data;

import com.valdano.tve.managers.nativesdk.config.AdobePassConfig;

public class TVEConfig
{
    public AdobePassConfig auth = new AdobePassConfig();
}
