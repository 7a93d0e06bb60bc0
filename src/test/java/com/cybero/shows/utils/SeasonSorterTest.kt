/*
 * Checks SeasonSorter's four orders on one shuffled list of seasons, and that sorting leaves the
 * list it is given untouched. It also checks that ShowUtil.flattenVideos lays out a show's videos
 * season by season in the show's seasonOrder, and then adds the collection's own videos.
 */
package com.cybero.shows.utils

import com.cybero.shows.constants.SeasonOrder
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class SeasonSorterTest {
    private val clips = Season("Clips", 0, arrayListOf(Video(launchDate = Date(500))))
    private val one = Season("Season 1", 1, arrayListOf(Video(launchDate = Date(100)), Video(launchDate = Date(200))))
    private val two = Season("Season 2", 2, arrayListOf(Video(launchDate = Date(300))))
    private val bonus = Season("bonus", 3, arrayListOf(Video()))
    /**
     * Shuffled on purpose, so that no expected order can match the input by chance.
     */
    private val seasons = arrayListOf(two, clips, bonus, one)

    private fun names(p_seasons: List<Season>) = p_seasons.map { it.name }

    @Test
    fun eachOrderSortsItsWayAndLeavesTheInputAsItWas() {
        // ALPHA puts bonus before Clips, so its name comparison ignores case: b sorts before c.
        assertEquals(listOf("bonus", "Clips", "Season 1", "Season 2"), names(SeasonSorter(SeasonOrder.ALPHA).sort(seasons)))
        assertEquals(listOf("Clips", "Season 1", "Season 2", "bonus"), names(SeasonSorter(SeasonOrder.ASC).sort(seasons)))
        assertEquals(listOf("bonus", "Season 2", "Season 1", "Clips"), names(SeasonSorter(SeasonOrder.DESC).sort(seasons)))
        // Newest video first: Clips (500), Season 2 (300), Season 1 (200); no dates go last.
        assertEquals(listOf("Clips", "Season 2", "Season 1", "bonus"), names(SeasonSorter(SeasonOrder.LATEST_FIRST).sort(seasons)))

        // The four sorts above must each return a new list, because the input still reads two,
        // clips, bonus, one.
        assertEquals(listOf("Season 2", "Clips", "bonus", "Season 1"), names(seasons))
    }

    @Test
    fun flattenedVideosFollowTheShowsSeasonOrder() {
        val show = com.cybero.shows.data.Show(
            collection = com.cybero.videos.data.VideoCollection(seasons = seasons, videos = arrayListOf(Video(slug = "online"))),
            seasonOrder = SeasonOrder.DESC
        )

        val launches = ShowUtil.flattenVideos(show).map { it.launchDate?.time ?: it.slug }
        // DESC gives bonus (whose video has neither date nor slug, hence null), then Season 2,
        // then Season 1 with its videos in list order 100 then 200, then Clips; the collection's
        // online video comes last.
        assertEquals(listOf<Any?>(null, 300L, 100L, 200L, 500L, "online"), launches)
    }
}
