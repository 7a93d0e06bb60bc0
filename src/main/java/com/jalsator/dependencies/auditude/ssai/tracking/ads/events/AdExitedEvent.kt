/*
 * Value-compared record of leaving an ad, holding the Ad, an untyped context and a finished flag.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.Ad

data class AdExitedEvent(
    val ad: Ad,
    val context: Any?,
    val finished: Boolean
)
