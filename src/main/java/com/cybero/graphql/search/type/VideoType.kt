/*
 * Maps the schema's VideoType enum to Kotlin, with UNKNOWN__ catching any raw value that the four
 * listed constants do not match.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.EnumType

/**
 * VideoType specifies the type for video-like pages
 */
enum class VideoType(
  val rawValue: String,
) {
  CLIP("CLIP"),
  EPISODE("EPISODE"),
  EPISODE_CLIP("EPISODE_CLIP"),
  STREAM("STREAM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VideoType")

    /**
     * Exact, case-sensitive match on rawValue, so "clip" returns UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): VideoType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<VideoType> = arrayOf(
      CLIP,
      EPISODE,
      EPISODE_CLIP,
      STREAM)
  }
}
