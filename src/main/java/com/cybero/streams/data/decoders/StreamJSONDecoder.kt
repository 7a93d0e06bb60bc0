package com.cybero.streams.data.decoders

import com.cybero.streams.data.IStream
import com.cybero.streams.data.Marathon
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.json.AbstractJSONDecoder
import com.jalsator.json.optNullableString
import org.json.JSONObject

class StreamJSONDecoder : AbstractJSONDecoder<IStream>() {

    /**
     * Every JSON stream becomes a Marathon, never a LiveStream.
     */
    override fun decode(p_input: JSONObject): IStream {
        val url = p_input.run {
            // The videoID key wins whenever it is present, and stream is read only when it is
            // absent. A null result becomes an empty url.
            val key = if (has("videoID")) "videoID" else "stream"
            optNullableString(key) ?: ""
        }
        // The id value feeds id, mediaId and vrmContentId alike. The same url goes to both url and
        // streamUrl.
        val video = Video(
            poster = p_input.optString("poster", ""),
            title = p_input.optString("title", ""),
            type = VideoType.STREAM,
            id = p_input.optString("id"),
            mediaId = p_input.optString("id"),
            vrmContentId = p_input.optString("id"),
            displayTitle = p_input.optString("title", ""),
            titleId = p_input.optNullableString("title_id"),
            rating = p_input.optNullableString("rating"),
            url = url,
            streamUrl = url
        )
        // The poster is copied from the video so both match. The slug reuses id, defaulting to an
        // empty string.
        return Marathon(
            chatID = p_input.optNullableString("chat"),
            description = p_input.optString("description"),
            listPoster = p_input.optNullableString("list_poster"),
            poster = video.poster,
            slug = p_input.optString("id", ""),
            title = p_input.optString("title", ""),
            video = video,
            vod2liveid = p_input.optNullableString("vod_to_live_id")
        )
    }

}
