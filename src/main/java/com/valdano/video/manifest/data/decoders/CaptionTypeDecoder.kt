/*
 * Turns the caption codes "608" and "708" into CaptionType, returning NONE for null or any other
 * value.
 */
package com.valdano.video.manifest.data.decoders

import com.valdano.video.manifest.constants.CaptionType

object CaptionTypeDecoder {
  fun decode(p_value: String?): CaptionType {
    return when(p_value) {
      "608" -> CaptionType.CEA_608
      "708" -> CaptionType.CEA_708
      else ->  CaptionType.NONE
    }
  }
}
