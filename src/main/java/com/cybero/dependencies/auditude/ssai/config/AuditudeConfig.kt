/*
 * Holds asset, zone and enabled settings for a stream setup.
 */
package com.cybero.dependencies.auditude.ssai.config

data class AuditudeConfig(
        val assetID: String,
        val caid: String,
        val enabled: Boolean = true,
        val stream: AuditudeStreamConfig,
        val zoneID: Int = 0) {

}
