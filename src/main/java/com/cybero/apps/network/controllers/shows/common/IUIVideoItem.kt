package com.cybero.apps.network.controllers.shows.common

import com.cybero.videos.data.Video

/**
 * A view that shows a video and reports a tap on it to videoConsumer.
 */
interface IUIVideoItem {
    var videoConsumer: ((Video) -> Unit)?
}
