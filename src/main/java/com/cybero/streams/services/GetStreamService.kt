/*
 * Fetches one stream by slug over GraphQL and emits it as an IStream in a one-item Observable.
 * GetNavManifestService calls it once for each STREAM nav item.
 */
package com.cybero.streams.services

import com.cybero.graphql.video.GetStreamQuery
import com.cybero.streams.data.IStream
import com.cybero.streams.data.decoders.StreamDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

class GetStreamService {
    val client: ApolloClient

    constructor(client: ApolloClient) {
        this.client = client
    }

    fun execute(p_slug: String) : Observable<IStream> {

        return client
            .query(GetStreamQuery(p_slug))
            .rxSingle()
            .map {
                // A null data, stream or streamNode makes !! throw, which surfaces as onError.
                StreamDecoder().decode(it.data?.stream?.streamNode!!)
            }
            .toObservable()
            .compose(RxScheduler.apply<IStream>())
    }
}
