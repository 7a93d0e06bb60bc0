/*
 * Copies the show query's hero into a ShowHero; only mobileImageURL is set, so poster stays null.
 */
package com.cybero.shows.data.decoders

import com.cybero.graphql.video.GetShowQuery
import com.cybero.shows.data.ShowHero

internal class ShowHeroDecoder {
    fun decode(p_value: GetShowQuery.Hero): ShowHero {
        return ShowHero(
            mobileImageURL = p_value.mobileImageURL
        )
    }
}
