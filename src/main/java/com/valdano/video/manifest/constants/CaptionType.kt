/*
 * Caption formats for a caption track, with NONE for any unrecognised type.
 */
package com.valdano.video.manifest.constants

enum class CaptionType {
  CEA_608,
  CEA_708,
  NONE
}
