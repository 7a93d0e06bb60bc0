/*
 * Mutable holder for one cast load: the start position, the manifest (filled in later) and the
 * video.
 */
package com.cybero.cast

import com.cybero.videos.data.Video
import com.valdano.video.manifest.data.ResolvedMediaManifest

data class CastRequest(var start: Long = 0L,
                       var manifest: ResolvedMediaManifest? = null,
                       var video: Video? = null)
