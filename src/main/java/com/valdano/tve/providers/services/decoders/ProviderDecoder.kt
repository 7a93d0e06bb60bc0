/*
 * Turns one provider JSON object into a Provider by copying fields by key. The two image templates
 * and the platform given at construction are applied to every provider this decoder produces. The
 * platform selects which nested object supplies the enabled flag.
 */
package com.valdano.tve.providers.services.decoders

import com.jalsator.json.AbstractJSONDecoder
import com.valdano.android.adobe.Provider
import com.valdano.tve.providers.services.constants.PlatformType
import org.json.JSONObject

class ProviderDecoder
constructor(
        protected var platformType: PlatformType,
        protected var cobrandingImageTemplate: String?,
        protected var pickerImageTemplate: String?
) : AbstractJSONDecoder<Provider>()
{

    override fun decode(p_value: JSONObject): Provider
    {

        val provider: Provider = Provider()

        provider.clickThroughUrl = p_value.optString("callbackUrl")
        provider.cobrandingImageTemplate = cobrandingImageTemplate
        // The delimiter is matched as a regular expression, so a run of bars splits once.
        provider.countryCodes = p_value.optString("country", null)?.split(Regex("[|]+"))?.toTypedArray() ?: arrayOf()

        // Only the presence of a "darkphase" object matters; its contents are not read.
        if (p_value.optJSONObject("darkphase") != null)
        {
            provider.darkPhaseMessage = ""
            provider.isInDarkPhase = true
        }

        provider.displayName = p_value.optString("displayName")

        // See if we have an enable property for this platform.
        if (platformType != PlatformType.UNDEFINED && p_value.has(platformType.value))
        {
            provider.isEnabled = p_value.optJSONObject(platformType.value).optBoolean("enabled")
        }

        provider.loginMethod = p_value.optString("loginMethod")
        provider.mvpd = p_value.optString("id")
        provider.pickerImageTemplate = pickerImageTemplate

        // The key's presence alone marks a primary provider; a non-numeric value gives order 0.
        if (p_value.has("primaryOrder"))
        {
            provider.isPrimary = true
            provider.primaryOrder = p_value.optInt("primaryOrder")
        }

        provider.providerData = p_value.optJSONObject("providerData")
        provider.isVisible = p_value.optBoolean("visible")

        return provider

    }

}
