/*
 * Wraps a Bundle as the comics route, with an optional slug that also shapes its string form.
 */
package com.cybero.apps.network.routing.routes

import android.os.Bundle
import android.text.TextUtils
import com.jalsator.routing.IRoute

class ComicsRoute(val data:Bundle = Bundle()): IRoute
{

    private val SLUG:String = "slug"

    fun hasSlug():Boolean
    {
        // A key holding null or an empty string counts as no slug, so toString then gives just the
        // section prefix.
        return data.containsKey(SLUG) && !TextUtils.isEmpty(getSlug())
    }

    fun getSlug():String?
    {
        return data.getString(SLUG)
    }

    fun setSlug(p_value: String): ComicsRoute
    {
        data.putString(SLUG, p_value)
        return this
    }

    override fun toBundle(): Bundle
    {
        return Bundle(data)
    }

    override fun toString(): String
    {
        return if(hasSlug()) "comics/" + getSlug() else "comics/"
    }

}
