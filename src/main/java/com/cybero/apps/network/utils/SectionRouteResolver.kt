/*
 * Maps the current content object back to the route that would open it, carrying over controller
 * state such as the search query, show, page slug or stream. Null input and any type without a
 * branch give null, so callers must handle a missing route.
 */
package com.cybero.apps.network.utils

import com.cybero.apps.network.controllers.comics.ComicsController
import com.cybero.apps.network.controllers.schedule.ScheduleController
import com.cybero.apps.network.controllers.search.SearchController
import com.cybero.apps.network.controllers.shows.info.ShowInfoController
import com.cybero.apps.network.controllers.shows.list.ShowListController
import com.cybero.apps.network.controllers.shows.page.ShowPageController
import com.cybero.apps.network.controllers.streams.StreamsController
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController
import com.cybero.apps.network.routing.routes.ComicsRoute
import com.cybero.apps.network.routing.routes.ScheduleRoute
import com.cybero.apps.network.routing.routes.SearchRoute
import com.cybero.apps.network.routing.routes.ShowInfoRoute
import com.cybero.apps.network.routing.routes.ShowRoute
import com.cybero.apps.network.routing.routes.ShowsRoute
import com.cybero.apps.network.routing.routes.SimulcastRoute
import com.cybero.apps.network.routing.routes.StreamRoute
import com.jalsator.routing.IRoute

object SectionRouteResolver
{

    @JvmStatic fun resolve(p_value:Any?):IRoute? {

        if(p_value == null)
            return null

        // Branches are tested in order and the first matching type wins. There is no else branch,
        // so an unmatched type falls through to the final null.
        when(p_value) {
            is ComicsController ->
                return ComicsRoute()
            is SearchController ->
                return SearchRoute().setQuery(p_value.query)
            is ShowInfoController -> {
                val data = p_value.data
                // A show-info controller without data has no route, since ShowInfoRoute needs a
                // show to build its path.
                return if(data != null) ShowInfoRoute().setShow(data) else null
            }
            is ShowListController ->
                return ShowsRoute()
            is ShowPageController ->
                return ShowRoute().setSlug(p_value.slug)
            is ScheduleController ->
                return ScheduleRoute()
            is SimulcastController ->
                return SimulcastRoute()
            is StreamsController ->
                return StreamRoute(p_value.getStream())
        }

        return null

    }

}
