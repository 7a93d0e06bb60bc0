/*
 * Value-compared record holding a withinAd flag together with an untyped context.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

data class AdStateChangedEvent(
  val context: Any?,
  val withinAd: Boolean
)
