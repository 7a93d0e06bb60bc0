/*
 * Routes to a show's info page. It reads the show from the parameters, makes sure the stack holds
 * the app controller and show-info content, hands the show over, closes the menu and records this
 * route.
 */
package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.shows.info.ShowInfoController
import com.cybero.apps.network.routing.routes.ShowInfoRoute
import com.jalsator.routing.AbstractRouteHandler

class ShowInfoHandler(p_context: Context, p_stack: AppStack):AbstractRouteHandler(p_context)
{

    private val _context:Context = p_context
    private val _stack:AppStack = p_stack

    override fun run(p_params: Bundle)
    {

        val route = ShowInfoRoute(p_params)
        // Without a show in the parameters, the handler returns before touching the stack.
        val show = route.getShow() ?: return

        if(!_stack.checkControllerType(AppController::class.java))
            _stack.setController(AppController(_context))

        if(!_stack.checkContentType(ShowInfoController::class.java))
            _stack.setContent(ShowInfoController(_context), false)

        (_stack.getContent() as ShowInfoController).data = show

        _stack.setMenuOpen(false)
        _stack.setRoute(route)

    }

}
