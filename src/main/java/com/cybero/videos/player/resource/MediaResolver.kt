package com.cybero.videos.player.resource

import com.valdano.video.manifest.constants.DRMType
import com.valdano.video.manifest.constants.PlatformType
import com.valdano.video.manifest.data.Media
import com.valdano.video.manifest.data.MediaManifest
import com.valdano.video.manifest.utils.IMediaResolver

/**
 * Picks the media for the platform and DRM type; a manifest without that pair falls back to the
 * platform's unprotected media, then to the same search on the other platforms.
 */
class MediaResolver : IMediaResolver {

    override fun resolve(manifest: MediaManifest, platformType: PlatformType, drmType: DRMType): Media {
        val platforms = listOf(platformType) + manifest.media.keys.filter { it != platformType }

        for (platform in platforms) {
            val byDRM = manifest.media[platform] ?: continue
            val media = byDRM[drmType] ?: byDRM[DRMType.UNPROTECTED]

            if (media != null) return media
        }

        throw IllegalStateException("no $drmType or unprotected media for ${manifest.mediaId}")
    }
}
