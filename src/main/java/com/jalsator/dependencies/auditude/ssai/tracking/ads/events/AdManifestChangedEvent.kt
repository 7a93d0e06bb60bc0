/*
 * Value-compared record that carries the AdManifest a manifest change refers to.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest

data class AdManifestChangedEvent(
  val manifest: AdManifest
)
