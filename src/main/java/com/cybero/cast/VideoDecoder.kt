package com.cybero.cast

import com.cybero.videos.data.Video
import com.google.android.gms.cast.MediaInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalsator.dependencies.google.cast.media.IMediaInfoDecoder

/**
 * Reads back the Video that CastRequestEncoder put into the media's customData ("video", as JSON),
 * so the app knows what the receiver plays. Media without it, or unreadable, gives null.
 */
class VideoDecoder : IMediaInfoDecoder<Video>
{
    override fun decode(info: MediaInfo?): Video?
    {
        val json = info?.customData?.optString("video", null) ?: return null

        return try
        {
            GSON.fromJson(json, Video::class.java)
        }
        catch (p_error: Throwable)
        {
            null
        }
    }

    companion object
    {
        /**
         * The date format must be the one CastRequestEncoder writes with.
         */
        private val GSON: Gson = GsonBuilder().setDateFormat("MMM dd yyyy HH:mm:ss aaa").create()
    }
}
