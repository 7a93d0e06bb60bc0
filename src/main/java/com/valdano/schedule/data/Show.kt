package com.valdano.schedule.data

/**
 * A show entry in the schedule.
 */
data class Show (
    val blackoutType: String,
    val contentID: String,
    val createTime: Long,
    val episodeNumber: String,
    val franchiseID: String,
    val franchiseName: String,
    val guideTimestamp: Long,
    val lastUpdate: Double,
    val live: Boolean,
    val scheduledDuration: Double,
    val scheduledTimestamp: Long,
    val showID: String,
    val serial: Long,
    val seriesID: String,
    val seriesName: String,
    val showDuration: Double,
    val showTimestamp: Double,
    val status: String,
    val summary: String,
    val summaryLong: String,
    val title: String,
    val titleID: String,
    val tvRating: String
)
