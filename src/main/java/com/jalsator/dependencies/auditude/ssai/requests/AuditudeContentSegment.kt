/*
 * Holds one content segment's duration and section count for timelines.
 */
package com.jalsator.dependencies.auditude.ssai.requests

data class AuditudeContentSegment
(
    val duration: Double,
    val sectionCount: Int
)
