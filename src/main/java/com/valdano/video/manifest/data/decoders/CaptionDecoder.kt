/*
 * Builds one Caption from a JSON object, copying language and location as strings and mapping the
 * type code through CaptionTypeDecoder.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.AbstractJSONDecoder
import com.valdano.video.manifest.data.Caption

import org.json.JSONObject

class CaptionDecoder: AbstractJSONDecoder<Caption>() {
  override fun decode(p_input: JSONObject): Caption {
    val caption = Caption()

    // optString gives an empty string when a key is missing, so these fields are never null.
    caption.language = p_input.optString("language")
    caption.location = p_input.optString("location")
    caption.type = CaptionTypeDecoder.decode(p_input.optString("type"))

    return caption
  }
}
