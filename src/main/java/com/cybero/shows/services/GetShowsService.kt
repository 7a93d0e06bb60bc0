/*
 * Fetches all shows with one GraphQL query and turns each non-null node into a light Show that
 * carries only its list poster, slug and title. Other Show fields keep their constructor defaults.
 * The list is emitted once, on the schedulers from RxScheduler.apply().
 */
package com.cybero.shows.services

import com.cybero.graphql.video.GetShowsQuery
import com.cybero.shows.data.Show
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

class GetShowsService(val client: ApolloClient) {
    fun execute(): Observable<ArrayList<Show>> {
        return client
            .query(GetShowsQuery())
            .rxSingle()
            .map {
                Decoder().decode(it.data?.shows?.nodes)
            }
            .toObservable()
            .compose(RxScheduler.apply())
    }

    private class Decoder {
        fun decode(value: List<GetShowsQuery.Node?>?): ArrayList<Show> {
            val shows = ArrayList<Show>()

            // A null node list yields an empty list rather than an error.
            value?.forEach {
                if (it != null) {
                    shows.add(
                        Show(
                            listPoster = it.listPoster,
                            slug = it.slug,
                            title = it.title
                        )
                    )
                }
            }

            return shows
        }
    }
}
