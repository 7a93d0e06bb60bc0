/*
 * Translates the GraphQL SeasonOrder enum into the app's SeasonOrder constant, one to one for the
 * four known values.
 */
package com.cybero.shows.data.decoders

import com.cybero.shows.constants.SeasonOrder
import com.cybero.graphql.video.type.SeasonOrder as VideoSeasonOrder

internal class ShowSeasonOrderDecoder {
    fun decode(p_value: VideoSeasonOrder?): SeasonOrder? {
        // Null, and any enum value not listed, maps to null rather than failing.
        return when (p_value) {
            null -> null
            VideoSeasonOrder.ALPHA -> SeasonOrder.ALPHA
            VideoSeasonOrder.ASC -> SeasonOrder.ASC
            VideoSeasonOrder.DESC -> SeasonOrder.DESC
            VideoSeasonOrder.LATEST_FIRST -> SeasonOrder.LATEST_FIRST
            else -> null
        }
    }
}
