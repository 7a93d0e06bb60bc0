package com.valdano.schedule.services.params

/**
 * The schedule instance (feed) to ask for its current show; appId, when not blank, replaces the
 * service's own.
 */
data class GetCurrentShowParams(
    val appId: String?,
    val instance: String?
)
