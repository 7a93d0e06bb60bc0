/*
 * Builds a Media from the JSON object for a single platform and DRM scheme. Caption and segment
 * arrays go through shared list decoders, the ad type goes through AdTypeDecoder, and the
 * remaining fields are read directly, with defaults when they are absent.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.optNullableString
import com.valdano.video.manifest.data.Caption
import com.valdano.video.manifest.data.ContentSegment
import com.valdano.video.manifest.data.Media

import org.json.JSONObject

class MediaDecoder: IJSONObjectDecoder<Media> {
  private companion object {
    /**
     * Both list decoders are created once and shared by every MediaDecoder instance.
     */
    private val CAPTIONS_DECODER = CaptionDecoder()
    private val SEGMENTS_DECODER = ContentSegmentDecoder()
  }
  override fun decode(p_input: JSONObject): Media {
    val media = Media()
    val captions = p_input.optJSONArray("captions")
    val contentSegments = p_input.optJSONArray("contentSegments")

    media.adType = AdTypeDecoder.decode(p_input.optString("adType"))
    // assetId and playlistProtection use optNullableString, unlike secureUrl and url, which take
    // optString's empty-string default.
    media.assetId = p_input.optNullableString("assetId")
    // A missing or non-array captions value yields an empty list, so callers can iterate without a
    // null check; segments below follow the same rule.
    media.captions = if (captions != null) {
      CAPTIONS_DECODER.decode(captions)
    } else {
      ArrayList<Caption>()
    }
    media.contentSegments = if (contentSegments != null) {
      SEGMENTS_DECODER.decode(contentSegments)
    } else {
      ArrayList<ContentSegment>()
    }
    // A missing isAVMUX reads as false, and a missing totalRuntime reads as NaN.
    media.isAVMUX = p_input.optBoolean("isAVMUX")
    media.playlistProtection = p_input.optNullableString("playlistProtection")
    media.secureUrl = p_input.optString("secureUrl")
    media.totalRuntime =  p_input.optDouble("totalRuntime")
    media.url = p_input.optString("url")

    return media
  }
}
