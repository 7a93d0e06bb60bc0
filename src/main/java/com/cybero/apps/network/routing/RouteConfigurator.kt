package com.cybero.apps.network.routing

import android.content.Context
import com.cybero.apps.network.AppData
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.routing.handlers.ComicsHandler
import com.cybero.apps.network.routing.handlers.ScheduleHandler
import com.cybero.apps.network.routing.handlers.SearchHandler
import com.cybero.apps.network.routing.handlers.ShowHandler
import com.cybero.apps.network.routing.handlers.ShowInfoHandler
import com.cybero.apps.network.routing.handlers.ShowsHandler
import com.cybero.apps.network.routing.handlers.SimulcastHandler
import com.cybero.apps.network.routing.handlers.StreamHandler
import com.cybero.apps.network.routing.handlers.VideoHandler
import com.jalsator.routing.Router

/**
 * Maps the URL of every route the app has to its handler. The URLs are the routes' string forms
 * and, prefixed, the paths of the deeplinks (comics/, streams/, schedule, videos/). A ":name"
 * part is handed to the handler under that name; where two patterns match a URL, the one with
 * more literal parts wins ("videos/x/info" is a show's info, not a video).
 */
object RouteConfigurator
{

    @JvmStatic
    fun configure(p_router: Router, p_context: Context, p_stack: AppStack, p_appData: AppData)
    {
        p_router.clear()

        val comics = ComicsHandler(p_context, p_stack)
        p_router.map("comics", comics)
        p_router.map("comics/:slug", comics)

        p_router.map("search", SearchHandler(p_context, p_stack))

        p_router.map("shows", ShowsHandler(p_context, p_stack))
        p_router.map("shows/:slug", ShowHandler(p_context, p_stack))

        p_router.map("videos/:collectionSlug/:videoSlug", VideoHandler(p_context, p_stack))
        p_router.map("videos/:slug/info", ShowInfoHandler(p_context, p_stack))

        p_router.map("streams/:slug", StreamHandler(p_context, p_stack, p_appData))

        p_router.map("schedule", ScheduleHandler(p_context, p_stack))

        val simulcast = SimulcastHandler(p_context, p_stack)
        p_router.map("simulcast", simulcast)
        p_router.map("simulcast/:id", simulcast)
    }

}
