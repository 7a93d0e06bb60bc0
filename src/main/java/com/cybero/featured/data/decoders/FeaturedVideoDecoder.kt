/*
 * Maps a featured-video JSON entry onto a Video, taking defaults from optString for any missing
 * string field and turning the video_type string into a VideoType through one shared decoder.
 */
package com.cybero.featured.data.decoders

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.data.decoders.VideoTypeDecoder
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject
import java.util.Date

class FeaturedVideoDecoder : IJSONObjectDecoder<Video> {
    companion object {
        val TYPE_DECODER = VideoTypeDecoder()
    }

    override fun decode(p_value: JSONObject): Video {
        return Video(
            auth = p_value.optBoolean("auth"),
            collectionSlug = p_value.optString("show_slug"),
            collectionTitle = p_value.optString("collection_title"),
            type = TYPE_DECODER.decode(p_value.optString("video_type")),
            description = p_value.optString("description"),
            id = p_value.optString("video_id", ""),
            mediaID = p_value.optString("video_id"),
            launchDate = p_value.optLong("launch_date").takeUnless { it == 0L }?.let { Date(it * 1000) },
            poster = p_value.optString("poster"),
            slug = p_value.optString("video_slug"),
            title = p_value.optString("title"),
            titleID = p_value.optString("title_id", "")
        )
    }
}
