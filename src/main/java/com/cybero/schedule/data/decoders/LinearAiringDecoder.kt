/*
 * Maps one LinearAiringNode from the linear schedule query onto a LinearAiring, sending its start
 * and end times through one DateDecoder shared by every instance and copying the title, series
 * title and rating as they come.
 */
package com.cybero.schedule.data.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.fragment.LinearAiringNode
import com.cybero.schedule.data.LinearAiring

class LinearAiringDecoder {
    companion object {
        private val DATE_DECODER = DateDecoder()
    }

    fun decode(p_value: LinearAiringNode): LinearAiring {
        return LinearAiring(
            endTime = DATE_DECODER.decode(p_value.endTime),
            seriesTitle = p_value.seriesTitle,
            startTime = DATE_DECODER.decode(p_value.startTime),
            title = p_value.title,
            tvRating = p_value.tvRating
        )
    }
}
