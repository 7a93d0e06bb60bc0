/*
 * Builds a share message for a video's collection and starts the share intent. The localized
 * template gets its title placeholder filled, a missing collection title falls back to a generic
 * phrase, and a newline and the collection link follow.
 */
package com.cybero.apps.network.utils

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.videos.data.Video
import com.jalsator.intents.ShareIntentFactory

object ShareUtil
{

    @JvmStatic fun share(p_context:Context, p_video: Video)
    {
        val title = p_video.collectionTitle ?: "a video"
        val link = "https://www.network-site.example/streams/" + p_video.collectionSlug + "?r=android_app"

        var msg = "" + p_context.getString(R.string.share_stream).replace("\${TITLE}", title)
        msg += "\n"
        msg += link

        ShareIntentFactory.createAndStart(p_context, title, msg)
    }

}
