/*
 * Handles the schedule route. It makes AppController the active controller if needed, keeps or
 * installs the schedule as root content, closes the menu and records the route. The bundle is
 * never read.
 */
package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.schedule.ScheduleController
import com.cybero.apps.network.routing.routes.ScheduleRoute
import com.jalsator.routing.IRouteHandler

class ScheduleHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        // The controller is swapped only when another controller type is active, so an existing
        // frame is kept.
        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // A section of the menu: it becomes the root of the content. A schedule already shown
        // stays.
        if(!stack.checkContentType(ScheduleController::class.java))
            stack.setContent(ScheduleController(context), true)

        stack.setMenuOpen(false)
        stack.setRoute(ScheduleRoute())
    }

}
