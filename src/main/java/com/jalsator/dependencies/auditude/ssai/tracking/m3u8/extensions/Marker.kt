/*
 * Holds one parsed playlist marker: its type, id, counts, durations, optional data, and an offset
 * that defaults to null.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.m3u8.extensions

import com.jalsator.dependencies.auditude.ssai.tracking.m3u8.extensions.constants.MarkerType

data class Marker (
    val breakDuration: Int,
    val count: Int,
    val data: String?,
    val duration: Double,
    val id: String,
    val offset: Double? = null,
    val type: MarkerType
)
