/*
 * Maps one StreamAiringNode onto a StreamAiring, sending date and startTime through one
 * DateDecoder shared by every instance and copying the title as it comes.
 */
package com.cybero.schedule.data.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.fragment.StreamAiringNode
import com.cybero.schedule.data.StreamAiring

class StreamAiringDecoder {
    companion object {
        private val DATE_DECODER = DateDecoder()
    }

    /**
     * A missing isReplay counts as live.
     */
    fun decode(p_value: StreamAiringNode): StreamAiring {
        return StreamAiring(
            date = DATE_DECODER.decode(p_value.date),
            isReplay = p_value.isReplay ?: false,
            startTime = DATE_DECODER.decode(p_value.startTime),
            title = p_value.title
        )
    }
}
