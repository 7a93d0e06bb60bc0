package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController
import com.cybero.apps.network.routing.routes.SimulcastRoute
import com.jalsator.routing.IRouteHandler

class SimulcastHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val route = SimulcastRoute(p_params)

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // A section of the menu: it becomes the root of the content. Live TV already shown stays.
        if(!stack.checkContentType(SimulcastController::class.java))
            stack.setContent(SimulcastController(context), true)

        // Without a feed named, the controller plays the one closest to airing.
        route.getId()?.let { (stack.getContent() as SimulcastController).load(it) }

        stack.setMenuOpen(false)
        stack.setRoute(SimulcastRoute())
    }

}
