/*
 * Flattens the stream schedule of a GetScheduleForStreamsQuery response into a plain list, handing
 * each entry's streamAiringNode fragment to one StreamAiringDecoder shared by every instance.
 */
package com.cybero.schedule.services.decoders

import com.cybero.graphql.video.GetScheduleForStreamsQuery
import com.cybero.schedule.data.StreamAiring
import com.cybero.schedule.data.decoders.StreamAiringDecoder

/**
 * The stream airings in the order given; null entries are skipped.
 */
class GetScheduleForStreamsDecoder {
    companion object {
        private val AIRING_DECODER = StreamAiringDecoder()
    }

    fun decode(p_value: GetScheduleForStreamsQuery.Data): ArrayList<StreamAiring> {
        val airings = ArrayList<StreamAiring>()

        // A missing streamSchedule or nodes list gives an empty list rather than null.
        p_value.streamSchedule?.nodes?.forEach {
            if (it != null) {
                airings.add(AIRING_DECODER.decode(it.streamAiringNode))
            }
        }

        return airings
    }
}
