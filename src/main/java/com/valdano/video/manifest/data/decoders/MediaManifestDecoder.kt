/*
 * Top-level decoder that turns a manifest JSON object into a MediaManifest. It fills the airing id
 * set, the timestamp, the identifiers and the playback type, and hands the media object to
 * PlatformMapDecoder, which uses DRMMapDecoder and then MediaDecoder to build the platform, DRM
 * and Media tree.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.StringHashSetDecoder
import com.valdano.video.manifest.data.MediaManifest

import org.json.JSONObject

class MediaManifestDecoder: IJSONObjectDecoder<MediaManifest> {
  override fun decode(p_input: JSONObject): MediaManifest {
    val manifest = MediaManifest()
    val airingIds = p_input.optJSONArray("airingIds")
    val airingIdsDecoder = StringHashSetDecoder()

    manifest.airingIds = airingIdsDecoder.decode(airingIds)
    // A missing lastUpdate reads as 0.
    manifest.lastUpdate = p_input.optLong("lastUpdate")
    // The media key must hold a JSON object, because optJSONObject returns null otherwise and the
    // non-null decode parameter rejects it.
    manifest.media = PlatformMapDecoder().decode(p_input.optJSONObject("media"))
    manifest.mediaId = p_input.optString("mediaId")
    manifest.network = p_input.optString("network")
    manifest.type = PlaybackTypeDecoder.decode(p_input.optString("type"))

    return manifest
  }
}
