/*
 * Supplies the pttrackingversion value AuditudeURLBuilder sends when a version is set.
 */
package com.jalsator.dependencies.auditude.ssai.requests

enum class AuditudeTrackingVersion(val value: String)
{
    V1("v1"),
    V2("v2"),
    V3("v3"),
    VMAP("vmap")
}
