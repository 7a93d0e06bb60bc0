/*
 * Turns one JSON object from the schedule API into a Show. It reads each known key with org.json's
 * opt getters and passes the values by position to Show's constructor. An object with no keys is
 * rejected, while a single missing key simply falls back to that getter's default.
 */
package com.valdano.schedule.data.decoders

import com.jalsator.json.AbstractJSONDecoder
import com.valdano.schedule.data.Show

import org.json.JSONObject

class ShowDecoder : AbstractJSONDecoder<Show>() {

    override fun decode(p_value: JSONObject): Show
    {
        // Only a completely empty object throws. A partially filled object still decodes, so this
        // check does not catch missing fields.
        if(p_value.length() == 0) {
            throw Exception("Invalid response")
        }

        val showId = p_value.optString("show_id")
        val blackoutType = p_value.optString("blackout_type")
        val contentId = p_value.optString("content_id")

        val createTime = p_value.optLong("create_time")
        val episodeNumber = p_value.optString("episode_number")
        val franchiseId = p_value.optString("franchise_id")
        val franchiseName = p_value.optString("franchise_name")
        val guideTimestamp = p_value.optLong("guide_timestamp")

        // Missing double fields here and at show_duration and show_timestamp become NaN, while
        // missing long fields such as create_time become 0.
        val lastUpdate = p_value.optDouble("last_update")
        val live = p_value.optBoolean("live")
        val scheduledDuration = p_value.optDouble("scheduled_duration")
        val scheduledTimeStamp = p_value.optLong("scheduled_timestamp")

        val serial = p_value.optLong("serial")
        val seriesId = p_value.optString("series_id")
        val seriesName = p_value.optString("series_name")

        val showDuration = p_value.optDouble("show_duration")
        val showTimeStamp = p_value.optDouble("show_timestamp")
        val status = p_value.optString("status")
        val summary = p_value.optString("summary")
        val summaryLong = p_value.optString("summary_long")
        val title = p_value.optString("title")
        val titleId = p_value.optString("title_id")
        val tvRating = p_value.optString("tv_rating")

        // Arguments are positional, and showId, read first, goes in twelfth. Any change to Show's
        // parameter order must be mirrored here, or neighbouring fields of the same type would
        // swap silently.
        return Show(blackoutType,contentId,createTime,episodeNumber,franchiseId,franchiseName,
            guideTimestamp,lastUpdate,live,scheduledDuration,scheduledTimeStamp,showId,serial,
            seriesId,seriesName,showDuration,showTimeStamp,status,summary,summaryLong,title,
            titleId, tvRating)
    }

}
