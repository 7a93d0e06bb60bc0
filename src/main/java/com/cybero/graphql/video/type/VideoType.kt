/*
 * Maps the server's VideoType names to Kotlin constants, with UNKNOWN__ as the fallback.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.EnumType

/**
 * VideoType specifies the type for video-like pages
 */
enum class VideoType(val rawValue: String) {
  CLIP("CLIP"),
  EPISODE("EPISODE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VideoType")

    /**
     * Matching is exact and case-sensitive. Any unmatched name returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VideoType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<VideoType> = arrayOf(
      CLIP,
      EPISODE
    )
  }
}
