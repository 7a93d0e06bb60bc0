package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import com.cybero.common.data.Link
import com.cybero.schedule.data.MarathonAiring
import com.cybero.shows.constants.SeasonOrder
import com.cybero.videos.data.Season

/**
 * What the info section of a stream shows. A plain stream gives only its description, title and
 * rating; a marathon adds its show's contact details, links, seasons and the marathon schedule
 * (airings in order, the one on now first).
 */
data class StreamInfo(
    val description: String? = null,
    val email: String? = null,
    val links: ArrayList<Link>? = null,
    val schedule: ArrayList<MarathonAiring>? = null,
    val seasonOrder: SeasonOrder? = null,
    val seasons: ArrayList<Season>? = null,
    val telephone: String? = null,
    val title: String? = null,
    val tvRating: String? = null
)
