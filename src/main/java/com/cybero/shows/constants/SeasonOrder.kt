/*
 * Lists the ways a show's seasons can be ordered; `Show` defaults to `ALPHA`.
 */
package com.cybero.shows.constants

enum class SeasonOrder {
    ALPHA, ASC, DESC, LATEST_FIRST
}
