package com.cybero.shows.utils

import com.cybero.shows.constants.SeasonOrder
import com.cybero.videos.data.Season

/**
 * Orders a show's seasons the way the show asks:
 * ALPHA by name (ignoring case), ASC by number, DESC by number from the highest, LATEST_FIRST by
 * the newest launch date among a season's videos (seasons without dates last). Ties keep their
 * order.
 */
class SeasonSorter(private val order: SeasonOrder) {

    /**
     * Returns a new list; the given one is left as it was.
     */
    fun sort(p_seasons: ArrayList<Season>): ArrayList<Season> {
        val comparator: Comparator<Season> = when (order) {
            SeasonOrder.ALPHA -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" }
            SeasonOrder.ASC -> compareBy { it.number }
            SeasonOrder.DESC -> compareByDescending { it.number }
            SeasonOrder.LATEST_FIRST -> compareByDescending<Season> { season ->
                season.videos.mapNotNull { it.launchDate }.maxOrNull()
            }
        }

        return ArrayList(p_seasons.sortedWith(comparator))
    }
}
