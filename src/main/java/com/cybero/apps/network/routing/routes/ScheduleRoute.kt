/*
 * Names the TV schedule by the fixed string "schedule"; it declares no params.
 */
package com.cybero.apps.network.routing.routes

import com.jalsator.routing.AbstractRoute

/**
 * The TV schedule.
 */
class ScheduleRoute : AbstractRoute()
{

    override fun toString(): String
    {
        return "schedule"
    }

}
