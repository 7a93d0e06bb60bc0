package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import com.cybero.shows.utils.SeasonSorter
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video

object StreamInfoUtil
{
    /**
     * The seasons in the order the info section lists them: sorted by seasonOrder when it is set,
     * otherwise as given. Seasons without videos are left out.
     */
    @JvmStatic fun getSeasons(p_info: StreamInfo): ArrayList<Season>
    {
        val seasons = p_info.seasons ?: ArrayList()
        val ordered = p_info.seasonOrder?.let { SeasonSorter(it).sort(seasons) } ?: seasons

        return ArrayList(ordered.filter { it.videos.size > 0 })
    }

    /**
     * Every video of the info, season after season in the listed order.
     */
    @JvmStatic fun flattenVideos(p_info: StreamInfo): ArrayList<Video>
    {
        val videos = ArrayList<Video>()
        getSeasons(p_info).forEach { videos.addAll(it.videos) }

        return videos
    }
}
