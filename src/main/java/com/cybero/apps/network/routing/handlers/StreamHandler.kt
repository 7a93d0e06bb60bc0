package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppData
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.streams.StreamsController
import com.cybero.apps.network.routing.routes.StreamRoute
import com.jalsator.routing.IRouteHandler

class StreamHandler(private val context: Context, private val stack: AppStack, private val appData: AppData) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val route = StreamRoute(p_params)
        // The stream is looked up among the channels of the navigation, ignoring case. An unknown
        // slug leaves the stack untouched.
        val slug = route.getStream() ?: return
        val stream = appData.channels[slug]
            ?: appData.channels.entries.firstOrNull { it.key.equals(slug, true) }?.value
            ?: return

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // A channel of the menu: it becomes the root of the content. A stream screen already shown
        // is reused and switches to the new stream. A new one gets its stream before it is shown:
        // its video controller reads the stream as soon as it resumes.
        if(!stack.checkContentType(StreamsController::class.java))
            stack.setContent(StreamsController(context).apply { setData(stream) }, true)
        else
            (stack.getContent() as StreamsController).setData(stream)

        stack.setMenuOpen(false)
        stack.setRoute(route)
    }

}
