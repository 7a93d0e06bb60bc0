package com.valdano.schedule.services.params

/**
 * A rundown request for a schedule instance; each optional filter is sent only when set.
 */
data class GetScheduleParams(
    val appId: String? = null,
    val instance: String?,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val lastUpdate: Long? = null,
    val includeEc: Boolean? = null,
    val ngt: String? = null
)
