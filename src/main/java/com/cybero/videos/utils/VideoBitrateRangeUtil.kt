package com.cybero.videos.utils

import com.cybero.videos.data.VideoBitrateRange

/**
 * The quality menu offers the configured bitrate ranges (video.quality) that the stream can fill.
 * The chosen range is remembered by its max only.
 */
object VideoBitrateRangeUtil {

    /**
     * The configured ranges, in their order, that hold at least one of the stream's bitrates. For
     * example Low 0..500000 and High 1000001..2000000 with bitrates 400000 and 800000 give Low only.
     */
    @JvmStatic
    fun getRangesForValues(p_ranges: ArrayList<VideoBitrateRange>, p_values: ArrayList<Int>): ArrayList<VideoBitrateRange> =
        ArrayList(p_ranges.filter { range -> p_values.any { range.contains(it) } })

    /**
     * The range whose max is the stored max, or null when none is (no cap).
     */
    @JvmStatic
    fun getRangeForMax(p_ranges: ArrayList<VideoBitrateRange>, p_max: Int): VideoBitrateRange? =
        findRangeForMax(p_ranges, p_max).let { if (it < 0) null else p_ranges[it] }

    /**
     * The index of the range whose max is the stored max, or -1.
     */
    @JvmStatic
    fun findRangeForMax(p_ranges: ArrayList<VideoBitrateRange>, p_max: Int): Int =
        p_ranges.indexOfFirst { it.max == p_max }
}
