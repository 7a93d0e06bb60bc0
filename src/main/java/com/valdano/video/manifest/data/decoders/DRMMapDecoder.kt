/*
 * Decodes one platform's JSON object, whose keys name DRM schemes, into a map from DRMType to
 * Media. The value under each recognised key goes through a shared MediaDecoder, and unrecognised
 * keys are dropped without error.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.video.manifest.constants.DRMType
import com.valdano.video.manifest.data.Media

import org.json.JSONObject

class DRMMapDecoder: IJSONObjectDecoder<HashMap<DRMType, Media>> {
  private companion object {
    /**
     * Created once and shared by every DRMMapDecoder instance.
     */
    private val MEDIA_DECODER = MediaDecoder()
  }
  override fun decode(p_input: JSONObject): HashMap<DRMType, Media> {
    val drmMap = HashMap<DRMType, Media>()
    // Each JSON key is distinct and maps to a distinct DRMType, so no entry is overwritten.
    for(drmName in p_input.keys()) {
      val drmType = when (drmName) {
        "primetime" -> DRMType.PRIMETIME
        "widevine" -> DRMType.WIDEVINE
        "unprotected" -> DRMType.UNPROTECTED
        "preview" -> DRMType.PREVIEW
        "bulkaes" -> DRMType.BULKAES
        "fairplay" -> DRMType.FAIRPLAY
        else -> null
      }
      if(drmType != null) {
        // Each recognised key must hold a JSON object; otherwise optJSONObject returns null, which
        // the non-null decode parameter rejects with an exception.
        drmMap[drmType] = MEDIA_DECODER.decode(p_input.optJSONObject(drmName))
      }
    }
    return drmMap
  }
}
