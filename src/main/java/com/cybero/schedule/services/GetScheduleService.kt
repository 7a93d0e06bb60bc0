/*
 * Combines the stream and linear schedule services into one Schedule. zip subscribes to both calls
 * and emits a Schedule only after each has emitted. An error from either call ends the result with
 * that error.
 */
package com.cybero.schedule.services

import com.cybero.schedule.data.Block
import com.cybero.schedule.data.Schedule
import com.cybero.schedule.data.StreamAiring
import com.cybero.schedule.services.params.GetScheduleForLinearParams
import com.cybero.schedule.utils.ScheduleUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Schedule Service
 */
class GetScheduleService(private val onlineService: GetScheduleForStreamsService, private val tvService: GetScheduleForLinearService) {

    /**
     * Execute the Service Calls and returns a Schedule model
     */
    fun execute():Observable<Schedule> {
        return Observable.zip(
                onlineService.execute(),
                tvService.execute(GetScheduleForLinearParams(5)),
                BiFunction<ArrayList<StreamAiring>, ArrayList<Block>, Schedule> {
                    // Linear blocks are used as they arrive. Stream airings are first grouped into
                    // blocks by ScheduleUtil.createBlocks, and the linear list is passed to
                    // Schedule first.
                    online, onair ->
                        val list:ArrayList<Block> = ScheduleUtil.createBlocks(online)
                        Schedule(onair, list)
                }
        )
    }


}
