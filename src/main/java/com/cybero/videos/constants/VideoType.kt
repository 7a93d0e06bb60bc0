/*
 * Kinds of video, with Video using UNKNOWN when no type is given.
 */
package com.cybero.videos.constants

enum class VideoType {
    CLIP,
    EPISODE,
    STREAM,
    UNKNOWN
}
