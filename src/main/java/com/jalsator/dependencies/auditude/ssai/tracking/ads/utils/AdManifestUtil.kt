/*
 * Shifts a time by the lengths of the given ranges, with each bound multiplied by 1000 before
 * comparing. When p_timeHasAdsMixedIn is true, it subtracts every range the time has passed;
 * otherwise it adds them.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.utils

import com.jalsator.data.Range
import kotlin.math.max

object AdManifestUtil {

    @JvmStatic
    fun resolveTime( p_data: ArrayList<Range<Int>>, p_time: Long, p_timeHasAdsMixedIn: Boolean = true ): Long {

        val factor = if (p_timeHasAdsMixedIn) -1 else 1

        var time = p_time

        if (p_data.size > 0) {

            // without ads mixed in, each following range is compared against the already adjusted time
            var compareTime = p_time

            for (range in p_data) {

                val start = (range.lower * 1000).toLong()
                val end = (range.upper * 1000).toLong()

                // This holds for any compareTime above start, so a range counts in full even when
                // the time is only partway into it. For example, range 10..40 with 25000 mixed in
                // gives 25000 - 30000 = -5000.
                if (start+1 <= compareTime && compareTime <= end || compareTime >= end) {
                    time += ((end-start) * factor)

                    if (!p_timeHasAdsMixedIn) {
                        compareTime = time
                    }
                }

            }
        }

        // Negative results, like -5000, are clamped to 0.
        return max( 0L, time )
    }
}
