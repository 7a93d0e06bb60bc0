package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.EnumType

/**
 * StreamPlatform is used for filtering marathon streams by platform
 */
enum class StreamPlatform(
  val rawValue: String,
) {
  /**
   * Android devices
   */
  ANDROID("ANDROID"),
  /**
   * tvOS devices
   */
  APPLE_TV("APPLE_TV"),
  /**
   * Fire devices
   */
  FIRE_TV("FIRE_TV"),
  /**
   * iOS devices
   */
  IOS("IOS"),
  /**
   * Roku devices
   */
  ROKU("ROKU"),
  /**
   * Web browsers
   */
  WEB("WEB"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("StreamPlatform")

    /**
     * Any raw value without an exact match, including new server values, yields UNKNOWN__ rather
     * than an exception.
     */
    fun safeValueOf(rawValue: String): StreamPlatform = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, so it lists only real platforms.
     */
    fun knownValues(): Array<StreamPlatform> = arrayOf(
      ANDROID,
      APPLE_TV,
      FIRE_TV,
      IOS,
      ROKU,
      WEB)
  }
}
