/*
 * Progress snapshot that pairs the current ad's index, time and duration with the enclosing pod's
 * time and duration.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod

data class AdProgressChangedEvent(
  val adDuration: Double,
  val adIndex: Int,
  val adTime: Double,
  val context: Any?,
  val pod: AdPod,
  val podDuration: Double,
  val podTime: Double
)
