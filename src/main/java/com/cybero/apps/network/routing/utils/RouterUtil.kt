package com.cybero.apps.network.routing.utils

import com.jalsator.routing.IRoute
import com.jalsator.routing.Router

object RouterUtil
{
    /**
     * Opens the route: its string form is the URL the router matches, its bundle the params.
     */
    @JvmStatic
    fun route(p_router: Router, p_route: IRoute)
    {
        p_router.open(p_route)
    }
}
