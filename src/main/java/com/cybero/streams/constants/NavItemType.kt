/*
 * Kinds of navigation item, with UNKNOWN for unrecognised values.
 */
package com.cybero.streams.constants

enum class NavItemType {
    COMICS,
    MARATHONS,
    SCHEDULES,
    SEARCH,
    SHOWS,
    SIMULCAST,
    STREAM,
    UNKNOWN
}
