/*
 * Runs a GraphQL search for a text query and emits the decoded results as an RxJava `Observable`.
 * The Apollo query becomes a `Single`, its response data goes through `SearchResultDecoder`, and
 * the stream is then routed through the shared `RxScheduler` transformer.
 */
package com.cybero.search.service

import com.cybero.graphql.search.SearchQuery
import com.cybero.graphql.search.type.StreamPlatform
import com.cybero.search.data.SearchResult
import com.cybero.search.data.decoders.SearchResultDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler
import com.jalsator.utils.OSUtil
import io.reactivex.rxjava3.core.Observable

class SearchService(val client: ApolloClient) {

    fun execute(p_query: String): Observable<List<SearchResult>> {
        return client.query(SearchQuery(
            query = p_query,
            streamPlatforms = Input.optional(listOf(if (OSUtil.isAmazon()) StreamPlatform.FIRE_TV else StreamPlatform.ANDROID))
        ))
            .rxSingle()
            .map { response: ApolloResponse<SearchQuery.Data> ->
                SearchResultDecoder().convert(response.data)
            }
            .toObservable()
            .compose(RxScheduler.apply())
    }
}
