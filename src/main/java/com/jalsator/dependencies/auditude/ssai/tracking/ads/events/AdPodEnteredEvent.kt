/*
 * Value-compared record of entering a pod, holding the AdPod and an untyped context.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod

data class AdPodEnteredEvent(
  val context: Any?,
  val pod: AdPod
)
