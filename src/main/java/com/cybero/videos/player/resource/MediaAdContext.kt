package com.cybero.videos.player.resource

import com.cybero.dependencies.auditude.ssai.config.AuditudeConfig

/**
 * What a media request needs to know about server-side ads: the Auditude config, whether the
 * video follows another one in continuous play, whether ads are allowed for it, the US privacy
 * string and the advertising user id.
 */
data class MediaAdContext(
    val config: AuditudeConfig,
    val continuousPlay: Boolean,
    val enabled: Boolean,
    val usp: String?,
    val userID: String?
)
