/*
 * Supplies the extension AuditudeURLBuilder appends to choose the manifest format.
 */
package com.jalsator.dependencies.auditude.ssai.requests

enum class AuditudeManifestType(val value: String)
{
    TRACKING("json"),
    VIDEO("m3u8")
}
