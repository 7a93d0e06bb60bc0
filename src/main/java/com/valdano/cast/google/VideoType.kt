package com.valdano.cast.google

/**
 * The kind of video the receiver is told it plays (contentMetadata.videoType).
 */
enum class VideoType(val value: String)
{
    EPISODE("episode"),
    LIVE("live")
}
