package com.jalsator.ads.common.events

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.ads.common.data.ClickThrough

/**
 * An ad within a break of the given type began. clickThrough is null for an ad that cannot be
 * clicked; duration is 0 when the ad's length is not known.
 */
data class AdStartedEvent(val type: AdTemporalType, val clickThrough: ClickThrough?, val duration: Long = 0L)
