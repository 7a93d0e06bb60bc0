package com.cybero.apps.network.routing.routes

import android.os.Bundle
import com.cybero.videos.data.Video
import com.jalsator.routing.IRoute
import com.valdano.video.analytics.Referrer
import com.valdano.video.deeplink.Deeplink

/**
 * An on-demand video: "videos/<collection slug>/<video slug>", optionally with a start time in
 * seconds as the URL's t value. A route can carry the video and its playlist, which then play
 * without being looked up again, or a decoded deeplink, whose slugs are used when none are set.
 */
class VideoRoute(private val _data: Bundle = Bundle()) : IRoute
{

    companion object
    {
        const val COLLECTION_SLUG: String = "collectionSlug"
        const val VIDEO_SLUG: String = "videoSlug"
        const val TIME: String = "t"
        const val VIDEO: String = "video"
        const val VIDEOS: String = "videos"
        const val REFERRER: String = "referrer"
        const val DEEPLINK: String = "deeplink"
    }

    /**
     * The slug of the show the video belongs to: the one set, else the video's, else the
     * deeplink's.
     */
    fun getCollectionSlug(): String?
    {
        return _data.getString(COLLECTION_SLUG)
            ?: getVideo()?.collectionSlug
            ?: getDeeplink()?.videoCollectionSlug
    }

    fun setCollectionSlug(p_value: String?): VideoRoute
    {
        _data.putString(COLLECTION_SLUG, p_value)
        return this
    }

    /**
     * The video's own slug: the one set, else the video's, else the deeplink's.
     */
    fun getVideoSlug(): String?
    {
        return _data.getString(VIDEO_SLUG)
            ?: getVideo()?.slug
            ?: getDeeplink()?.videoSlug
    }

    fun setVideoSlug(p_value: String?): VideoRoute
    {
        _data.putString(VIDEO_SLUG, p_value)
        return this
    }

    fun getVideo(): Video?
    {
        return _data.getParcelable(VIDEO)
    }

    fun setVideo(p_value: Video?): VideoRoute
    {
        _data.putParcelable(VIDEO, p_value)
        return this
    }

    fun getVideos(): ArrayList<Video>?
    {
        return _data.getParcelableArrayList(VIDEOS)
    }

    fun setVideos(p_value: ArrayList<Video>?): VideoRoute
    {
        _data.putParcelableArrayList(VIDEOS, p_value)
        return this
    }

    fun getReferrer(): Referrer?
    {
        return _data.getParcelable(REFERRER)
    }

    fun setReferrer(p_value: Referrer?): VideoRoute
    {
        _data.putParcelable(REFERRER, p_value)
        return this
    }

    fun getDeeplink(): Deeplink?
    {
        return _data.getParcelable(DEEPLINK)
    }

    fun setDeeplink(p_value: Deeplink?): VideoRoute
    {
        _data.putParcelable(DEEPLINK, p_value)
        return this
    }

    /**
     * True when the route names a start time that is a number.
     */
    fun hasTime(): Boolean
    {
        return _data.getString(TIME)?.toDoubleOrNull() != null
    }

    /**
     * The start time in seconds, or 0 when none is named.
     */
    fun getTime(): Double
    {
        return _data.getString(TIME)?.toDoubleOrNull() ?: 0.0
    }

    override fun toBundle(): Bundle
    {
        return Bundle(_data)
    }

    override fun toString(): String
    {
        return "videos/" + (getCollectionSlug() ?: "") + "/" + (getVideoSlug() ?: "")
    }

}
