/*
 * Maps a free-form video type string to VideoType, ignoring case.
 */
package com.cybero.videos.data.decoders

import com.cybero.videos.constants.VideoType
import java.util.Locale

class VideoTypeDecoder {
    fun decode(value: String?): VideoType {
        // Locale.ROOT keeps lowercasing independent of the device locale. For example, under
        // Turkish rules "CLIP" would lower to a dotless i and miss the "clip" case.
        val lowered = value?.lowercase(Locale.ROOT)

        if (lowered != null) {
            // The short codes epi, pre and tve and the word episode give EPISODE. The codes cli
            // and clip give CLIP. Every other value, including unknown or empty text, gives
            // STREAM.
            when (lowered) {
                "epi" -> {
                    return VideoType.EPISODE
                }
                "cli" -> {
                    return VideoType.CLIP
                }
                "episode" -> {
                    return VideoType.EPISODE
                }
                "clip" -> {
                    return VideoType.CLIP
                }
                "marathon" -> {
                    return VideoType.STREAM
                }
                "pre" -> {
                    return VideoType.EPISODE
                }
                "streaming" -> {
                    return VideoType.STREAM
                }
                "stream" -> {
                    return VideoType.STREAM
                }
                "tve" -> {
                    return VideoType.EPISODE
                }
                else -> {
                    return VideoType.STREAM
                }
            }
        }

        // Null input also falls back to STREAM.
        return VideoType.STREAM
    }
}
