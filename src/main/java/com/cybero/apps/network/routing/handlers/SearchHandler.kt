package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.search.SearchController
import com.cybero.apps.network.routing.routes.SearchRoute
import com.jalsator.routing.IRouteHandler

class SearchHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val query = p_params.getString(SearchRoute.QUERY)

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // A section of the menu: it becomes the root of the content. A search already shown is
        // reused and runs the new query.
        if(!stack.checkContentType(SearchController::class.java))
            stack.setContent(SearchController(context), true)

        (stack.getContent() as SearchController).load(query)

        stack.setMenuOpen(false)
        stack.setRoute(SearchRoute(query))
    }

}
