/*
 * Maps navigation type strings to NavItemType values, ignoring case.
 */
package com.cybero.streams.constants.decoders

import com.cybero.streams.constants.NavItemType

import java.util.Locale

class NavItemTypeDecoder {

    fun decode(p_value: String): NavItemType {
        // Lowercased with the default locale. "simulcasts" maps to SIMULCAST, and any unlisted
        // string, such as "simulcast", becomes UNKNOWN.
        return when (p_value.lowercase(Locale.getDefault())) {
            "comics" -> NavItemType.COMICS
            "marathons" -> NavItemType.MARATHONS
            "schedules" -> NavItemType.SCHEDULES
            "search" -> NavItemType.SEARCH
            "shows" -> NavItemType.SHOWS
            "simulcasts" -> NavItemType.SIMULCAST
            "stream" -> NavItemType.STREAM
            else -> NavItemType.UNKNOWN
        }
    }

}
