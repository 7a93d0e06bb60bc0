package com.jalsator.analytics

/**
 * Base of tracks identified by a type string.
 */
open class Track(override val id: String) : ITrack
