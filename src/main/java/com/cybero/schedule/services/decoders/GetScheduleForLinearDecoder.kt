package com.cybero.schedule.services.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.GetScheduleForLinearQuery
import com.cybero.schedule.data.Block
import com.cybero.schedule.data.IAiring
import com.cybero.schedule.data.decoders.LinearAiringDecoder

/**
 * One Block per linear block of the response (a broadcast day), with that block's airings in
 * the order given. Null blocks and null airings are skipped; a block without airings is kept
 * with an empty schedule.
 */
class GetScheduleForLinearDecoder {
    companion object {
        private val AIRING_DECODER = LinearAiringDecoder()
        private val DATE_DECODER = DateDecoder()
    }

    fun decode(p_value: GetScheduleForLinearQuery.Data): ArrayList<Block> {
        val blocks = ArrayList<Block>()

        p_value.linear?.nodes?.forEach { node ->
            if (node != null) {
                val airings = ArrayList<IAiring>()

                node.schedule?.nodes?.forEach {
                    if (it != null) {
                        airings.add(AIRING_DECODER.decode(it.linearAiringNode))
                    }
                }

                blocks.add(Block(schedule = airings, startTime = DATE_DECODER.decode(node.startTime)))
            }
        }

        return blocks
    }
}
