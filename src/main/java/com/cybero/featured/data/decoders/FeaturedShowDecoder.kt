/*
 * Builds a Show from a featured entry: the collection ID comes from destination_id, the poster is
 * wrapped in a ShowHero, and slug and title default to empty strings.
 */
package com.cybero.featured.data.decoders

import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowHero
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

class FeaturedShowDecoder : IJSONObjectDecoder<Show> {
    override fun decode(p_value: JSONObject): Show {
        return Show (
            collectionID = p_value.optString("destination_id"),
            hero = ShowHero(
                poster = p_value.optString("poster")
            ),
            slug = p_value.optString("show_slug", ""),
            title = p_value.optString("title", "")
        )
    }
}
