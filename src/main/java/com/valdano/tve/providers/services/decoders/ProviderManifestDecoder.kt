/*
 * Decodes a manifest by reading the two shared image templates from the top level. It hands them,
 * with the platform, to a ProviderDecoder, which decodes each entry of the "mvpd" array into
 * manifest.all.
 */
package com.valdano.tve.providers.services.decoders

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.tve.providers.data.ProviderManifest
import com.valdano.tve.providers.services.constants.PlatformType
import org.json.JSONObject

class ProviderManifestDecoder constructor(protected var platformType: PlatformType) : IJSONObjectDecoder<ProviderManifest>{
    override fun decode(p_value: JSONObject): ProviderManifest {
        val manifest = ProviderManifest()
        val cobrandingImageTemplate = p_value.optString("cobrandingImgTemplate")
        val pickerImageTemplate = p_value.optString("primaryImgTemplate")
        manifest.all = ProviderDecoder(platformType,cobrandingImageTemplate, pickerImageTemplate).decode(p_value.optJSONArray("mvpd"))
        return manifest
    }
}
