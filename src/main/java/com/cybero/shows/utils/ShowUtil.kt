/*
 * Helpers that read a Show's collection, either to gather its videos into one list or to look up a
 * TV-rating image URL.
 */
package com.cybero.shows.utils

import com.cybero.shows.constants.SeasonOrder
import com.cybero.shows.data.Show
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video

import java.util.Locale

import kotlin.jvm.JvmStatic

object ShowUtil
{
    @JvmStatic fun flattenVideos (p_show: Show): ArrayList<Video>
    {
        val videos = ArrayList<Video>();
        // With no seasonOrder, ordered is null and no season videos are added at all, even if
        // seasons exist.
        val ordered = p_show.seasonOrder?.run { SeasonSorter(this).sort((p_show.collection?.seasons ?: ArrayList<Season>()))};

        ordered?.forEach { videos.addAll(it.videos) }
        // Collection-level videos always follow the season videos.
        p_show.collection?.videos?.let { videos.addAll(it) }

        return videos;
    }

    @JvmStatic fun getTVRatingImageURL(p_show: Show, p_showLookup: HashMap<String, String>): String?
    {
        // For example, "TV 14" becomes the key "tv-14"; a missing rating or key returns null.
        val rating = p_show.collection?.tvRating?.lowercase(Locale.getDefault())?.replace(" ", "-");
        return p_showLookup[rating]
    }
}
