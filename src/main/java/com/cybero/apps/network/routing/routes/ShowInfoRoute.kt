/*
 * Wraps a Bundle carrying a parcelable Show for the show info page. getShow yields null unless the
 * entry exists and is non-null, and toString builds the path from the show's slug.
 */
package com.cybero.apps.network.routing.routes

import android.os.Bundle
import com.cybero.shows.data.Show
import com.jalsator.routing.IRoute

class ShowInfoRoute(private val _data:Bundle = Bundle()): IRoute
{

    companion object
    {
        const val SHOW:String = "ONAIR_ITEM"
    }

    fun getShow():Show?
    {
        return if(hasShow()) _data.getParcelable(SHOW) else null
    }

    fun hasShow():Boolean
    {
        return _data.containsKey(SHOW) && _data.getParcelable<Show>(SHOW) != null
    }

    fun setShow(p_value:Show):ShowInfoRoute
    {
        _data.putParcelable(SHOW, p_value)
        return this
    }

    override fun toBundle(): Bundle
    {
        // Returns a copy, so later setShow calls on this route don't change a bundle already
        // handed out.
        return Bundle(_data)
    }

    override fun toString(): String
    {
        return (getShow()?.let { "videos/" + it.slug } ?: "videos/") + "/info"
    }

}
