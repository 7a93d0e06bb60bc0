package com.cybero.videos.services

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.cybero.graphql.video.GetVideoByIDQuery
import com.cybero.videos.data.Video
import com.cybero.videos.data.decoders.VideoDecoder
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

/**
 * Fetches one video by its id (GraphQL GetVideoByID).
 */
class GetVideoService(private val client: ApolloClient) {

    /**
     * A response without the video is an error.
     */
    fun execute(p_id: String): Observable<Video> =
        client
            .query(GetVideoByIDQuery(p_id))
            .rxSingle()
            .map { VideoDecoder().decode(it.data?.video!!.videoNode) }
            .toObservable()
            .compose(RxScheduler.apply())
}
