/*
 * Holds a manifest's airing ids, identifiers, network and playback type with a single
 * TokenizedMedia rather than a per-platform map; lastUpdate defaults to 0.
 */
package com.valdano.video.manifest.data

import com.valdano.video.manifest.constants.PlaybackType

data class ResolvedMediaManifest(
    var airingIds: HashSet<String>,
    var lastUpdate: Long = 0,
    var mediaId: String,
    var media: TokenizedMedia,
    var network: String,
    var type: PlaybackType)
