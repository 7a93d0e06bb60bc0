/*
 * Looks up a marathon by slug over GraphQL and emits the slug of the collection its video belongs
 * to, as a one-item Observable.
 */
package com.cybero.streams.services

import com.cybero.graphql.video.GetMarathonQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

class GetMarathonCollectionSlugService {
    val client: ApolloClient

    constructor(client: ApolloClient) {
        this.client = client
    }

    fun execute(p_slug: String) : Observable<String> {

        return client
            .query(GetMarathonQuery(p_slug))
            .rxSingle()
            .map {
                // A null anywhere in the chain makes the trailing !! throw, and map reports that
                // as onError.
                it.data?.marathon?.video?.collection?.slug!!
            }
            .toObservable()
            .compose(RxScheduler.apply<String>())
    }
}
