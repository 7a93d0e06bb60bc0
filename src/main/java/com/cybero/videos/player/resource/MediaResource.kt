package com.cybero.videos.player.resource

import com.cybero.videos.data.Video
import com.valdano.video.manifest.data.TokenizedMedia

/**
 * A video resolved for playback: the media picked from its manifest, the URL to play (signed, or
 * bootstrapped for server-side ads), where to start (ms) and the bitrates the stream offers.
 */
class MediaResource(
    val data: Video,
    val media: TokenizedMedia,
    val url: String,
    val offset: Long,
    val bitrates: ArrayList<Int>
)
