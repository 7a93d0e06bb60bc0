package com.cybero.shows.data.decoders

import com.cybero.graphql.video.fragment.ShowLinkNode
import com.cybero.shows.data.ShowLink

internal class ShowLinkDecoder {
    /**
     * The link type comes as the raw JSON value of the ShowLinkType enum, such as "WEBSITE".
     */
    fun decode(p_value: ShowLinkNode): ShowLink {
        return ShowLink(
            title = p_value.title,
            url = p_value.url,
            type = p_value.type?.toString()
        )
    }
}
