/*
 * Ad kinds a media entry can carry; any unrecognised value becomes NONE.
 */
package com.valdano.video.manifest.constants

enum class AdType {
  C4,
  LINEAR,
  NONE
}
