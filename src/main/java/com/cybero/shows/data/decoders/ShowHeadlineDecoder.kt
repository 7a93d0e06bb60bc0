/*
 * Maps the query's headline onto ShowHeadline, decoding both date fields through one shared
 * DateDecoder and copying the link, with the text becoming the title.
 */
package com.cybero.shows.data.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.GetShowQuery
import com.cybero.shows.data.ShowHeadline

internal class ShowHeadlineDecoder {
    private companion object {
        @Deprecated("")
        private val DATE_DECODER = DateDecoder()
    }

    fun decode(p_value: GetShowQuery.Headline): ShowHeadline {
        val decoder = DATE_DECODER
        return ShowHeadline(
            expirationDate = decoder.decode(p_value.expirationDate),
            launchDate = decoder.decode(p_value.launchDate),
            link = p_value.link,
            title = p_value.text
        )
    }
}
