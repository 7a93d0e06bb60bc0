package com.cybero.streams.services.decoders

import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

/**
 * Decodes the viewer count of a stream (GetStreamSessionsService): the "count" of the answer. A
 * missing or non-numeric count throws, which fails the request.
 */
class GetStreamViewerCountDecoder : IJSONObjectDecoder<Int> {

    override fun decode(p_value: JSONObject): Int {
        return p_value.getInt("count")
    }
}
