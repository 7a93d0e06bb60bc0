/*
 * Runs the live-notification GraphQL query through the Apollo client and emits the decoded
 * LiveNotification as a one-item Observable, passed through RxScheduler.apply.
 */
package com.cybero.streams.services

import com.cybero.graphql.video.GetLiveNotificationQuery
import com.cybero.streams.data.LiveNotification
import com.cybero.streams.data.decoders.LiveNotificationDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

class GetLiveNotificationService {
    val client: ApolloClient

    constructor(client: ApolloClient) {
        this.client = client
    }

    fun execute() : Observable<LiveNotification> {

        return client
            .query(GetLiveNotificationQuery())
            .rxSingle()
            .map {
                // If data or liveNotification is null, the !! throws. Because it runs inside map,
                // the failure reaches subscribers as onError.
                LiveNotificationDecoder().decode(it.data!!.liveNotification!!.liveNotificationNode)
            }
            .toObservable()
            .compose(RxScheduler.apply<LiveNotification>())
    }
}
