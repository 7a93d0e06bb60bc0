/*
 * Picks the title-bar text for the current content object, mostly as a string resource chosen by
 * controller type. Stream content splits on the stream kind: a marathon that also appears among
 * the stream entries of the nav list shows its own upper-cased title instead of a resource. Null
 * input returns an empty string without reading resources.
 */
package com.cybero.apps.network.utils

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.comics.ComicsController
import com.cybero.apps.network.controllers.schedule.ScheduleController
import com.cybero.apps.network.controllers.shows.list.ShowListController
import com.cybero.apps.network.controllers.shows.page.ShowPageController
import com.cybero.apps.network.controllers.streams.StreamsController
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController
import com.cybero.streams.constants.NavItemType
import com.cybero.streams.data.IStream
import com.cybero.streams.data.Marathon
import com.cybero.streams.data.NavItem
import java.util.ArrayList
import java.util.Locale

object SectionTitleResolver
{

    @JvmStatic
    fun resolve(p_ctx:Context, p_value:Any?, p_navItems:ArrayList<NavItem>):String
    {

        if(p_value == null)
            return ""

        var res:Int

        when(p_value)
        {
            is ComicsController ->
                res = R.string.titlebar_comics
            is StreamsController ->
            {
                val stream = p_value.getStream()

                // A marathon not found in the nav list keeps the generic marathons title; any
                // other stream kind gets the featured title.
                if(stream is Marathon)
                {
                    res = R.string.titlebar_marathons

                    for(item:NavItem in p_navItems)
                        // Only stream nav entries are compared, and the slug match ignores case,
                        // so the first matching item decides.
                        if(item.type == NavItemType.STREAM)
                        {
                            val slug = (item.data as? IStream)?.slug

                            // a marathon listed in the nav shows its own title
                            if (slug.equals(stream.slug, true))
                            {
                                return stream.title.uppercase(Locale.getDefault())
                            }
                        }

                } else
                    res = R.string.titlebar_featured
            }
            is ShowPageController,
            is ShowListController ->
                res = R.string.titlebar_shows
            is ScheduleController ->
                res = R.string.titlebar_schedule
            is SimulcastController ->
                res = R.string.titlebar_simulcast
            else ->
                res = R.string.common_empty_string
        }

        return p_ctx.resources.getString(res)

    }

}
