package com.cybero.videos.events

import com.cybero.videos.data.VideoBitrateRange

/**
 * Posted by the player when the bitrate ranges offered for the current media change (empty when
 * closed).
 */
data class VideoBitrateRangesChangedEvent(val ranges: ArrayList<VideoBitrateRange>)
