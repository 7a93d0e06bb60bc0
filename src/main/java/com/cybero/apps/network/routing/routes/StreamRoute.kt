package com.cybero.apps.network.routing.routes

import android.os.Bundle
import com.cybero.streams.data.IStream
import com.jalsator.routing.IRoute

/**
 * A live stream or marathon channel, named by its slug ("streams/<slug>"). The stream itself is
 * looked up by that slug among the app's channels when the route is opened.
 */
class StreamRoute(private val _data: Bundle = Bundle()) : IRoute
{

    companion object
    {
        const val SLUG: String = "slug"
        const val REFERRER: String = "referrer"
    }

    constructor(p_slug: String?) : this()
    {
        _data.putString(SLUG, p_slug)
    }

    constructor(p_stream: IStream?) : this(p_stream?.slug)

    /**
     * The slug of the stream.
     */
    fun getStream(): String?
    {
        return _data.getString(SLUG)
    }

    fun getReferrer(): String?
    {
        return _data.getString(REFERRER)
    }

    fun setReferrer(p_value: String?): StreamRoute
    {
        _data.putString(REFERRER, p_value)
        return this
    }

    override fun toBundle(): Bundle
    {
        return Bundle(_data)
    }

    override fun toString(): String
    {
        return "streams/" + (getStream() ?: "")
    }

}
