/*
 * Reads one content segment's timing and index from a JSON object into a ContentSegment.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.AbstractJSONDecoder
import com.valdano.video.manifest.data.ContentSegment

import org.json.JSONObject

class ContentSegmentDecoder: AbstractJSONDecoder<ContentSegment>() {
  override fun decode(p_input: JSONObject): ContentSegment {
    val segment = ContentSegment()

    // A missing or non-numeric duration or start becomes NaN, and a missing segmentIdx becomes 0,
    // so absent fields raise no error.
    segment.duration = p_input.optDouble("duration")
    segment.start = p_input.optDouble("start")
    segment.segmentIdx = p_input.optInt("segmentIdx")

    return segment
  }
}
