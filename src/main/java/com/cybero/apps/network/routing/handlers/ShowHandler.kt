package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.shows.page.ShowPageController
import com.cybero.apps.network.routing.routes.ShowRoute
import com.jalsator.routing.IRouteHandler

class ShowHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val route = ShowRoute(p_params)
        // Without a slug there is no show to load, so the stack is left untouched.
        val slug = route.getSlug() ?: return

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // A show page is pushed over the content it was opened from, so back returns there. A
        // show page already shown is reused and loads the new show.
        if(!stack.checkContentType(ShowPageController::class.java))
            stack.setContent(ShowPageController(context), false)

        (stack.getContent() as ShowPageController).slug = slug

        stack.setMenuOpen(false)
        stack.setRoute(route)
    }

}
