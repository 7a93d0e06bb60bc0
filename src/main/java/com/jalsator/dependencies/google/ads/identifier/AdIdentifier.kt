package com.jalsator.dependencies.google.ads.identifier

/**
 * The device's advertising ID, and whether the user asked to limit ad tracking with it.
 */
data class AdIdentifier(val id: String?, val limit: Boolean)
