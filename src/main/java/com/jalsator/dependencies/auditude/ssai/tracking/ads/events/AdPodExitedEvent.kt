/*
 * Value-compared record of leaving a pod, holding the AdPod, an untyped context and a finished
 * flag.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod

data class AdPodExitedEvent(
  val context: Any?,
  val finished: Boolean,
  val pod: AdPod
)
