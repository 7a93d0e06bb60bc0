/*
 * Supplies the pttrackingmode value AuditudeURLBuilder sends when a mode is set.
 */
package com.jalsator.dependencies.auditude.ssai.requests

enum class AuditudeTrackingMode(val value: String)
{
    CLIENT_SIDE("simple"),
    HYBRID("simplesstm"),
    SERVER_SIDE("sstm")
}
