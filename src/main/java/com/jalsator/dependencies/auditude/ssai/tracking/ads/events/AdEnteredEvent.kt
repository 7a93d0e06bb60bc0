/*
 * Value-compared record of entering an ad, pairing the Ad with an untyped context.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.Ad

data class AdEnteredEvent(
    val ad: Ad,
    val context: Any?
)
