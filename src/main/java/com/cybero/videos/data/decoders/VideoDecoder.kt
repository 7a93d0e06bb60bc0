/*
 * Converts a GraphQL VideoNode fragment into the app's Video model and fills in defaults for
 * missing values. The DateDecoder and VideoTypeDecoder instances live in the companion object, so
 * every decode call reuses the same pair.
 */
package com.cybero.videos.data.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.fragment.VideoNode
import com.cybero.videos.data.Video

class VideoDecoder {
    companion object {
        private val DATE_DECODER = DateDecoder()
        private val TYPE_DECODER = VideoTypeDecoder()
    }

    fun decode(node: VideoNode): Video {
        val id = node.id
        val auth = node.auth
        // A missing auth flag becomes false, and a missing duration below becomes 0.0.
        val requiresAuth = auth ?: false
        val collectionID = node.collectionID
        val collectionSlug = node.collectionSlug
        val collectionTitle = node.collectionTitle
        val description = node.description
        val duration = node.duration
        val durationValue = duration ?: 0.0
        val episodeNumber = node.episodeNumber

        val dateDecoder = DATE_DECODER
        // Date values go through DateDecoder. A null result leaves the matching Video date null
        // instead of failing.
        val expirationCalendar = dateDecoder.decode(node.expirationDate)
        val expirationDate = expirationCalendar?.time
        val launchCalendar = dateDecoder.decode(node.launchDate)
        val launchDate = launchCalendar?.time

        val mediaID = node.mediaID
        val poster = node.poster
        val seasonNumber = node.seasonNumber
        val slug = node.slug
        val title = node.title
        val titleID = node.titleID
        val titleIdText = titleID?.toString()
        val tvRating = node.tvRating

        val typeDecoder = TYPE_DECODER
        val type = node.type

        // A missing type passes null, which VideoTypeDecoder maps to STREAM.
        val videoType = typeDecoder.decode(type?.rawValue)

        // The arguments are positional, so their order must match Video's constructor. The tenth
        // slot receives null because no node field fills it.
        return Video(
            requiresAuth,
            collectionID,
            collectionSlug,
            collectionTitle,
            description,
            durationValue,
            episodeNumber,
            expirationDate,
            id,
            null,
            launchDate,
            mediaID,
            poster,
            seasonNumber,
            slug,
            title,
            titleIdText,
            tvRating,
            videoType
        )
    }
}
