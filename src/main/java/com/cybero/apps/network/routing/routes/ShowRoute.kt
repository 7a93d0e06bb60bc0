/*
 * Keeps the show's slug in a Bundle under SLUG. toBundle hands out a copy, so a later setSlug does
 * not change a bundle already given out.
 */
package com.cybero.apps.network.routing.routes

import android.os.Bundle
import com.jalsator.routing.IRoute

/**
 * The page of one show, named by its slug ("shows/<slug>").
 */
class ShowRoute(private val _data: Bundle = Bundle()) : IRoute
{

    companion object
    {
        const val SLUG: String = "slug"
    }

    fun getSlug(): String?
    {
        return _data.getString(SLUG)
    }

    fun setSlug(p_value: String?): ShowRoute
    {
        _data.putString(SLUG, p_value)
        return this
    }

    override fun toBundle(): Bundle
    {
        return Bundle(_data)
    }

    override fun toString(): String
    {
        // A missing slug gives "shows/".
        return "shows/" + (getSlug() ?: "")
    }

}
