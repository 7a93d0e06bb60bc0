/*
 * Converts a GraphQL `VideoNode` search fragment into the app's `Video` model. Most fields are
 * copied straight across. Two ISO date strings are parsed through `DateUtil`. The GraphQL type
 * enum is mapped by its raw string through a type decoder shared by every instance.
 */
package com.cybero.search.data.decoders

import com.cybero.graphql.search.fragment.VideoNode
import com.cybero.videos.data.Video
import com.cybero.videos.data.decoders.VideoTypeDecoder
import com.jalsator.utils.DateUtil

class VideoDecoder {

    fun decode(p_value: VideoNode): Video {
        // `_id` becomes `id`. `type` is passed as `rawValue`, so the GraphQL enum and the app's
        // video type stay separate types.
        return Video(
            auth = p_value.auth,
            collectionID = p_value.collectionID,
            collectionSlug = p_value.collectionSlug,
            collectionTitle = p_value.collectionTitle,
            description = p_value.description,
            duration = p_value.duration,
            episodeNumber = p_value.episodeNumber,
            expirationDate = DateUtil.parseISODateString(p_value.expirationDate),
            id = p_value._id,
            launchDate = DateUtil.parseISODateString(p_value.launchDate),
            mediaID = p_value.mediaID,
            poster = p_value.poster,
            seasonNumber = p_value.seasonNumber,
            slug = p_value.slug,
            title = p_value.title,
            titleID = p_value.titleID,
            tvRating = p_value.tvRating,
            type = TYPE_DECODER.decode(p_value.type.rawValue)
        )
    }

    /**
     * Holds one `VideoTypeDecoder` in the companion object, so all `VideoDecoder` instances reuse
     * it instead of each building one.
     */
    companion object {
        @Deprecated("")
        private val TYPE_DECODER: VideoTypeDecoder = VideoTypeDecoder()
    }
}
