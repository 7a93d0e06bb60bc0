/*
 * Marks a manifest as live or on demand; decoding defaults to LIVE.
 */
package com.valdano.video.manifest.constants

enum class PlaybackType {
  LIVE,
  VOD
}
