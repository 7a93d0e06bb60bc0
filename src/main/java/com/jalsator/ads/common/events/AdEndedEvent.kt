package com.jalsator.ads.common.events

import com.jalsator.ads.common.constants.AdTemporalType

/**
 * An ad within a break of the given type finished.
 */
data class AdEndedEvent(val type: AdTemporalType)
