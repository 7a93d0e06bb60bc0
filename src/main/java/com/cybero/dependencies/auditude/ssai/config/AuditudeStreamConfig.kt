/*
 * Holds optional stream strings for live, simulcast, streams and vod.
 */
package com.cybero.dependencies.auditude.ssai.config

data class AuditudeStreamConfig(
        val live: String? = null,
        val simulcast: String? = null,
        val streams: String? = null,
        val vod: String? = null
)
