package com.cybero.schedule.data

import java.util.Calendar

/**
 * A stretch of a schedule, such as one broadcast day, with its airings in order.
 */
data class Block(
    val schedule: ArrayList<IAiring>,
    val startTime: Calendar?
) {
    /**
     * Index of the airing on at p_time: the last one that has started by then, unless it has
     * already ended. -1 when none is on.
     */
    fun indexOfAiringAt(p_time: Calendar): Int {
        var index = -1

        schedule.forEachIndexed { i, airing ->
            val start = airing.startTime
            if (start != null && !start.after(p_time)) {
                index = i
            }
        }

        if (index != -1) {
            val end = (schedule[index] as? LinearAiring)?.endTime
            if (end != null && !end.after(p_time)) {
                index = -1
            }
        }

        return index
    }
}
