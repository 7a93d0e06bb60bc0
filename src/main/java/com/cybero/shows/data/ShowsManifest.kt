package com.cybero.shows.data

import com.cybero.videos.data.Video

/**
 * What the shows list shows: the featured item (a Show or a Video), the shows and the videos
 * the user has started watching.
 */
class ShowsManifest {
    var feature: Any? = null
    var shows: ArrayList<Show>? = null
    var watched: ArrayList<Video>? = null
}
