/*
 * Labeled bitrate range whose contains test includes both min and max.
 */
package com.cybero.videos.data

data class VideoBitrateRange(val label: String, val max: Int = 0, val min: Int = 0) {
    fun contains(value: Int): Boolean {
        return value <= max && min <= value
    }
}
