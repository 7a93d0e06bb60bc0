/*
 * Mirrors the SeasonOrder schema enum; knownValues leaves out UNKNOWN__, so it lists only the four
 * real orders.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.EnumType

enum class SeasonOrder(val rawValue: String) {
  ALPHA("ALPHA"),
  ASC("ASC"),
  DESC("DESC"),
  LATEST_FIRST("LATEST_FIRST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SeasonOrder")

    /**
     * Any unmatched string, such as "OLDEST", falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): SeasonOrder = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SeasonOrder> = arrayOf(
      ALPHA,
      ASC,
      DESC,
      LATEST_FIRST
    )
  }
}
