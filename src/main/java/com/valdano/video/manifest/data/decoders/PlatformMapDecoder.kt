/*
 * Decodes the manifest's media object, keyed by platform name, into a map from PlatformType to
 * that platform's DRM map. Only the keys tablet, tv, phone and desktop are kept, and a single
 * DRMMapDecoder created per call decodes each kept value.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.video.manifest.constants.DRMType
import com.valdano.video.manifest.constants.PlatformType
import com.valdano.video.manifest.data.Media

import org.json.JSONObject

class PlatformMapDecoder: IJSONObjectDecoder<HashMap<PlatformType, HashMap<DRMType, Media>>> {

  override fun decode(p_input: JSONObject): HashMap<PlatformType, HashMap<DRMType, Media>> {
    val platformMap = HashMap<PlatformType, HashMap<DRMType, Media>>()
    val drmMapDecoder = DRMMapDecoder()
    val platforms = p_input.keys()
    for(platformName in platforms) {
      // Matching is exact, so "TV" is dropped. For example, keys tv and watch produce a one-entry
      // map.
      val platformType = when(platformName) {
        "tablet" -> PlatformType.TABLET
        "tv" -> PlatformType.TV
        "phone" -> PlatformType.PHONE
        "desktop" -> PlatformType.DESKTOP
        else -> null
      }
      if (platformType != null) {
        // As with DRM entries, each kept value must be a JSON object.
        platformMap[platformType] = drmMapDecoder.decode(p_input.optJSONObject(platformName))
      }
    }
    return platformMap
  }
}
