/*
 * Routes to the comics section. It replaces the stack's controller and content only when their
 * types differ, passes any slug to the comics content, closes the menu and records the route.
 */
package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.comics.ComicsController
import com.cybero.apps.network.routing.routes.ComicsRoute
import com.jalsator.routing.IRouteHandler

class ComicsHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val route = ComicsRoute(p_params)

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        if(!stack.checkContentType(ComicsController::class.java))
            stack.setContent(ComicsController(context), true)

        // The cast holds because the step above guarantees comics content. A missing or empty slug
        // leaves the current selection unchanged.
        if(route.hasSlug())
            (stack.getContent() as ComicsController).selectedId = route.getSlug()

        stack.setMenuOpen(false)
        stack.setRoute(ComicsRoute())
    }

}
