/*
 * Builds one result list from the four groups of a SearchQuery response. Shows and marathons are
 * built inline from their fragments, while episodes and clips share decodeVideos and one
 * VideoDecoder. Each result keeps its edge's score, and the list is reordered only once all four
 * groups are in.
 */
package com.cybero.search.data.decoders

import com.cybero.graphql.search.SearchQuery
import com.cybero.graphql.search.fragment.Videos
import com.cybero.search.constants.SearchResultType
import com.cybero.search.data.SearchResult
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowMetadata
import com.cybero.streams.data.Marathon

/**
 * Turns a search response into one list of results of every kind: shows, marathons, episodes and
 * clips, best score first (equal scores keep that order). Null edges and nodes are skipped.
 */
class SearchResultDecoder {
    companion object {
        private val VIDEO_DECODER = VideoDecoder()
    }

    fun convert(p_value: SearchQuery.Data?): List<SearchResult> {
        val results = ArrayList<SearchResult>()

        // A null response gives an empty list, not null.
        p_value ?: return results

        p_value.shows.shows.edges?.forEach { edge ->
            edge?.node?.showNode?.let {
                // A missing slug or title becomes an empty string, and the description is wrapped
                // in a ShowMetadata.
                results.add(SearchResult(edge.score, SearchResultType.SHOW, Show(
                    listPoster = it.collection?.poster,
                    metadata = ShowMetadata(description = it.metaDescription),
                    slug = it.collection?.slug ?: "",
                    title = it.title ?: ""
                )))
            }
        }

        p_value.marathons.streams.edges?.forEach { edge ->
            edge?.node?.stream?.let {
                // A marathon found by search has no chat ID or video, and its one poster URL fills
                // both listPoster and poster.
                results.add(SearchResult(edge.score, SearchResultType.MARATHON, Marathon(
                    chatID = null,
                    description = it.description,
                    listPoster = it.poster,
                    poster = it.poster,
                    slug = it.slug ?: "",
                    title = it.title ?: "",
                    video = null
                )))
            }
        }

        decodeVideos(p_value.episodes?.videos, SearchResultType.EPISODE, results)
        decodeVideos(p_value.clips?.videos, SearchResultType.CLIP, results)

        // sortByDescending is stable. For example, a show at 0.8, an episode at 0.8 and a clip at
        // 0.9 come out as clip, show, episode.
        results.sortByDescending { it.score }

        return results
    }

    private fun decodeVideos(p_value: Videos?, p_type: SearchResultType, p_results: ArrayList<SearchResult>) {
        p_value?.edges?.forEach { edge ->
            edge?.let {
                // Only the edge is checked for null here, and its node's videoNode goes straight
                // to the VideoDecoder.
                p_results.add(SearchResult(it.score, p_type, VIDEO_DECODER.decode(it.node.videoNode)))
            }
        }
    }
}
