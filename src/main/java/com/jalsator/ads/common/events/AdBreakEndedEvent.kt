package com.jalsator.ads.common.events

import com.jalsator.ads.common.constants.AdTemporalType

/**
 * An ad break of the given type finished.
 */
data class AdBreakEndedEvent(val type: AdTemporalType)
