/*
 * Input for one manifest fetch: the URL, plus a position that defaults to 0.0.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.services

data class GetAdManifestParams(val url: String, val position: Double = 0.0)
