/*
 * Loads one show in two GraphQL round trips. The show query is decoded first. A seasons query then
 * fills in the seasons of the show's collection, and the video types it asks for depend on the
 * decoded includesClips flag. Both requests run in one Rx chain that emits a single Show, with
 * scheduling from RxScheduler.apply().
 */
package com.cybero.shows.services

import com.cybero.graphql.video.GetShowQuery
import com.cybero.graphql.video.GetShowSeasonsQuery
import com.cybero.graphql.video.type.VideoType
import com.cybero.shows.data.Show
import com.cybero.shows.data.decoders.ShowDecoder
import com.cybero.videos.data.Season
import com.cybero.videos.data.decoders.SeasonDecoder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.rx3.rxSingle
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

class GetShowService(val client: ApolloClient) {
    fun execute(p_id: String): Observable<Show> {
        return client
            .query(GetShowQuery(p_id))
            .rxSingle()
            .map {
                // A response without show data throws here, and that becomes an error on the
                // returned Observable.
                ShowDecoder().decode(it.data?.show!!)
            }
            .flatMap {
                val show = it
                // Clips are requested only when includesClips is exactly true, so null counts as
                // false.
                val types = if (show.includesClips == true) {
                    listOf(VideoType.CLIP, VideoType.EPISODE)
                } else {
                    listOf(VideoType.EPISODE)
                }

                client
                    .query(GetShowSeasonsQuery(p_id, types = Input.optional(types)))
                    .rxSingle()
                    .map {
                        // If the show has no collection, the seasons result is dropped and the
                        // show is emitted unchanged.
                        show.copy(collection = show.collection?.copy(
                            seasons = decodeSeasons(it.data?.show?.collection?.seasons?.nodes),
                        ))
                    }
            }
            .toObservable()
            .compose(RxScheduler.apply())
    }

    /**
     * Null nodes are skipped, and a null list gives an empty list.
     */
    private fun decodeSeasons(nodes: List<GetShowSeasonsQuery.Node?>?): ArrayList<Season> {
        val seasons = arrayListOf<Season>()
        val decoder = SeasonDecoder()

        nodes?.forEach {
            if (it != null) {
                seasons.add(decoder.decode(it.seasonNode))
            }
        }

        return seasons
    }
}
