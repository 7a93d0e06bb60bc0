package com.jalsator.analytics

/**
 * Something to track; handlers are chosen by its id.
 */
interface ITrack {
    val id: String
}
