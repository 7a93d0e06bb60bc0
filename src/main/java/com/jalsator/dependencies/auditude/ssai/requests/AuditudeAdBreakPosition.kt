/*
 * Maps each ad break position to the code AuditudeTimelineBuilder writes.
 */
package com.jalsator.dependencies.auditude.ssai.requests

enum class AuditudeAdBreakPosition(val value: String)
{
    NONE("n"),
    PREROLL("p"),
    MIDROLL("m"),
    POSTROLL("t")
}
