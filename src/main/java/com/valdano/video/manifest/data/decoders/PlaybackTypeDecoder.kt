/*
 * Maps the manifest's type string to PlaybackType, treating only "vod" in any letter case as VOD.
 */
package com.valdano.video.manifest.data.decoders

import com.jalsator.utils.StringUtil
import com.valdano.video.manifest.constants.PlaybackType

object PlaybackTypeDecoder {
  fun decode(p_value: String?): PlaybackType {
    // For example, "VOD" gives VOD, while "live" or "dvr" gives LIVE.
    return if (StringUtil.equalsIgnoreCase(p_value, "vod")) {
      PlaybackType.VOD
    } else {
      PlaybackType.LIVE
    }
  }
}
