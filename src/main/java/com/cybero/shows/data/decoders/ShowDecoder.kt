/*
 * Converts a GetShowQuery.Show result into the app's Show model by handing each nested part to a
 * sub-decoder held in the companion object. Optional parts stay null when the query left them
 * null. Airings and links are decoded entry by entry, so one entry that throws is dropped and the
 * rest of the show still decodes.
 */
package com.cybero.shows.data.decoders

import com.cybero.graphql.video.GetShowQuery
import com.cybero.schedule.data.LinearAiring
import com.cybero.schedule.data.decoders.LinearAiringDecoder
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowLink
import com.cybero.streams.data.decoders.LiveShowDecoder
import com.cybero.videos.data.decoders.VideoCollectionDecoder
import com.cybero.videos.data.decoders.VideoDecoder

internal class ShowDecoder {
    /**
     * Companion-held decoders are created once and shared by every ShowDecoder instance.
     */
    private companion object {
        @Deprecated("")
        private val AIRING_DECODER = LinearAiringDecoder()
        @Deprecated("")
        private val HEADLINE_DECODER = ShowHeadlineDecoder()
        @Deprecated("")
        private val HERO_DECODER = ShowHeroDecoder()
        @Deprecated("")
        private val LINK_DECODER = ShowLinkDecoder()
        @Deprecated("")
        private val LIVESHOW_DECODER = LiveShowDecoder()
        @Deprecated("")
        private val ORDER_DECODER = ShowSeasonOrderDecoder()
        @Deprecated("")
        private val THEME_DECODER = ShowThemeDecoder()
        @Deprecated("")
        private val VIDEO_DECODER = VideoDecoder()
    }

    /**
     * seasonOrder and links go through their decoders even when null, which then return null.
     * VideoCollectionDecoder is built fresh on each call.
     */
    fun decode(p_value: GetShowQuery.Show): Show {
        return Show(
            linear = p_value.linear?.nodes?.let { decodeAirings(it) },
            collection = p_value.collection?.videoCollectionNode?.let { VideoCollectionDecoder().decode(it) },
            collectionID = p_value.collectionID,
            headline = p_value.headline?.let { HEADLINE_DECODER.decode(it) },
            hero = p_value.hero?.let { HERO_DECODER.decode(it) },
            includesClips = p_value.includeClips,
            links = decodeLinks(p_value.links),
            listPoster = p_value.listPoster,
            liveShow = p_value.liveShow?.let { LIVESHOW_DECODER.decode(it.liveShowNode) },
            marathon = p_value.marathon?.let { VIDEO_DECODER.decode(it.videoNode) },
            scarlettID = p_value.scarlettID?.toString(),
            seasonOrder = ORDER_DECODER.decode(p_value.seasonOrder),
            slug = p_value.slug,
            theme = p_value.theme?.let { THEME_DECODER.decode(it) },
            title = p_value.title,
            tuneIn = p_value.tuneIn
        )
    }

    /**
     * Null entries and entries without a linearAiringNode are skipped, and the result is never
     * null. For example, nodes [a, null, b] where b throws give a one-element list.
     */
    private fun decodeAirings(value: List<GetShowQuery.Node?>): ArrayList<LinearAiring> {
        val airings = ArrayList<LinearAiring>()
        value.forEach {
            it?.let {
                it.linearAiringNode?.let {
                    try {
                        airings.add(AIRING_DECODER.decode(it))
                    } catch (e: Throwable) {
                        // airings that fail to decode are skipped
                    }
                }
            }
        }
        return airings
    }

    /**
     * Unlike decodeAirings, a null input stays null, so a missing links field differs from an
     * empty one. An empty input gives an empty list.
     */
    private fun decodeLinks(value: List<GetShowQuery.Link?>?): ArrayList<ShowLink>? {
        return value?.let {
            val links = ArrayList<ShowLink>()

            it.forEach {
                it?.let {
                    it.showLinkNode?.let {
                        try {
                            links.add(LINK_DECODER.decode(it))
                        } catch (e: Throwable) {
                            // links that fail to decode are skipped
                        }
                    }
                }
            }

            links
        }
    }
}
