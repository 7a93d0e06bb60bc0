package com.valdano.cast.google

/**
 * The kind of a caption track the receiver is told about (captions[].type).
 */
enum class TextTrackType(val value: String)
{
    CEA_608("cea608")
}
