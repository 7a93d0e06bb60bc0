package com.valdano.schedule.services.params

/**
 * A show of a schedule instance by its title id, optionally at a timestamp.
 */
data class GetShowParams(
    val appId: String? = null,
    val instance: String?,
    val titleId: String,
    val timestamp: String? = null
)
