/*
 * Names the list of shows by the fixed string "shows"; it declares no params.
 */
package com.cybero.apps.network.routing.routes

import com.jalsator.routing.AbstractRoute

/**
 * The list of shows.
 */
class ShowsRoute : AbstractRoute()
{

    override fun toString(): String
    {
        return "shows"
    }

}
