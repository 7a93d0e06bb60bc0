/*
 * Maps the manifest's adType string to AdType by exact, case-sensitive match.
 */
package com.valdano.video.manifest.data.decoders

import com.valdano.video.manifest.constants.AdType

object AdTypeDecoder {
  fun decode(p_value: String?): AdType {
    // Null, empty or any other spelling, such as "C4", falls to NONE.
    return when(p_value) {
      "c4" -> AdType.C4
      "linear" -> AdType.LINEAR
      else -> AdType.NONE
    }
  }
}
