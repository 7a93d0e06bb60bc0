/*
 * Turns a JSON stream description into a Marathon, never a LiveStream. Its playable content is
 * wrapped in a Video of type STREAM built from the same object.
 */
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
     * Missing "poster" and "title" become empty strings, and "id" also gives an empty string when
     * absent.
     */
    override fun decode(p_input: JSONObject): IStream {
        // The id value feeds id, mediaID and slug (the player's analytics tell a stream's section by
        // its video's slug).
        val video = Video(
            poster = p_input.optString("poster", ""),
            title = p_input.optString("title", ""),
            type = VideoType.STREAM,
            id = p_input.optString("id"),
            mediaID = p_input.optString("id"),
            slug = p_input.optString("id"),
            titleID = p_input.optNullableString("title_id"),
            tvRating = p_input.optNullableString("rating")
        )
        // poster reuses the video's value, so both stay equal. As a worked case,
        // {"id":"abc","title":"T"} gives slug "abc", title "T", poster "" and description "". Its
        // video has id, mediaID and slug all "abc".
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
