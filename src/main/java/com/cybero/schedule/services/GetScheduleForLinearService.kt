/*
 * Runs the linear-schedule GraphQL query as an RxJava Single and decodes the response data into a
 * list of Block. The result is exposed as an Observable with RxScheduler.apply() composed on.
 */
package com.cybero.schedule.services

import com.cybero.graphql.video.GetScheduleForLinearQuery
import com.cybero.schedule.data.Block
import com.cybero.schedule.services.decoders.GetScheduleForLinearDecoder
import com.cybero.schedule.services.params.GetScheduleForLinearParams
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

/**
 * Linear Schedule Service
 */
class GetScheduleForLinearService(val client: ApolloClient) {

    /**
     * Execute the Service
     */
    fun execute(p_params:GetScheduleForLinearParams):Observable<ArrayList<Block>> {
        // Only numberOfDays from the params reaches the query. If the response data is null, the
        // cast inside map throws and subscribers receive an error.
        return client.query(
                GetScheduleForLinearQuery(p_params.numberOfDays)
        )
                .rxSingle()
                .map {GetScheduleForLinearDecoder().decode(it.data as GetScheduleForLinearQuery.Data)}
                .toObservable()
                .compose(RxScheduler.apply())
    }
}
