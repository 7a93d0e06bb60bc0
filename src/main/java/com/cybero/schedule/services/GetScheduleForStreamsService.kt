/*
 * Runs the stream-schedule GraphQL query, which takes no arguments, and decodes its response data
 * into a StreamAiring list through GetScheduleForStreamsDecoder. The list is emitted once as an
 * Observable.
 */
package com.cybero.schedule.services

import com.cybero.graphql.video.GetScheduleForStreamsQuery
import com.cybero.schedule.data.StreamAiring
import com.cybero.schedule.services.decoders.GetScheduleForStreamsDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

/**
 * Stream Schedule Service
 */
class GetScheduleForStreamsService(val client:ApolloClient) {

    /**
     * Execute the Service
     */
    fun execute():Observable<ArrayList<StreamAiring>> {
        return client.query(GetScheduleForStreamsQuery())
                .rxSingle()
                .map {
                    // The cast throws when the response carries no data, so subscribers get an
                    // error instead of a list.
                    GetScheduleForStreamsDecoder().decode(it.data as GetScheduleForStreamsQuery.Data)
                }
                .toObservable()
                .compose(RxScheduler.apply())
    }
}
