package com.cybero.apps.network.routing.handlers

import android.content.Context
import android.os.Bundle
import com.cybero.apps.network.AppController
import com.cybero.apps.network.AppStack
import com.cybero.apps.network.controllers.tve.video.VideoController
import com.cybero.apps.network.routing.routes.VideoRoute
import com.jalsator.routing.IRouteHandler

class VideoHandler(private val context: Context, private val stack: AppStack) : IRouteHandler
{

    override fun run(p_params: Bundle)
    {
        val route = VideoRoute(p_params)

        if(!stack.checkControllerType(AppController::class.java))
            stack.setController(AppController(context))

        // The player is pushed over the content it was opened from, so back returns there. A
        // player already shown is reused and loads the new video.
        if(!stack.checkContentType(VideoController::class.java))
            stack.setContent(VideoController(context), false)

        val controller = stack.getContent() as VideoController
        val video = route.getVideo()

        // A route that carries its playlist comes from the show's page, which "more" would only
        // open again.
        controller.setMoreVisible(route.getVideos() == null)

        // A route carrying the video plays it (with its playlist, if any) as is; otherwise the
        // show is looked up by the route's slugs.
        if(video != null)
            controller.load(video, route.getVideos(), route.getReferrer())
        else
            controller.load(route)

        stack.setMenuOpen(false)
        stack.setRoute(route)
    }

}
