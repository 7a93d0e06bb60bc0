/*
 * Two modes, LIVE and VOD, for fetching an ad manifest.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.constants

enum class AuditudeAdManifestFetchMode
{
    LIVE,
    VOD
}
