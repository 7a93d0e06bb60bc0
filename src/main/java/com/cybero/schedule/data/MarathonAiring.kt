package com.cybero.schedule.data

import java.util.Calendar

/**
 * An airing on a marathon channel. time is its start in milliseconds, duration its length in
 * seconds.
 */
data class MarathonAiring(
    val duration: Double,
    val episodeNumber: Int,
    val name: String,
    val seriesId: String,
    val seriesName: String,
    val season: Int,
    val startTime: Calendar?,
    val time: Long,
    val title: String,
    val titleId: String
)
