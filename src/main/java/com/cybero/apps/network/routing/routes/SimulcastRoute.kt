package com.cybero.apps.network.routing.routes

import android.os.Bundle
import com.jalsator.routing.IRoute

/**
 * The live TV feeds. A link may name the feed's video ID ("simulcast/<id>"); without one the
 * feed closest to airing is played.
 */
class SimulcastRoute(private val _data: Bundle = Bundle()) : IRoute
{

    companion object
    {
        const val ID: String = "id"
    }

    fun getId(): String?
    {
        return _data.getString(ID)
    }

    override fun toBundle(): Bundle
    {
        return Bundle(_data)
    }

    override fun toString(): String
    {
        return getId()?.let { "simulcast/$it" } ?: "simulcast"
    }

}
