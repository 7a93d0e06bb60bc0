package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

/**
 * This really does nothing.
 * The response content is ignored and the result is always true.
 */
class UpdateEmailDecoder : IJSONObjectDecoder<Boolean> {

  /**
   * p_input may be null; it is never read, so null also decodes to true.
   */
  override fun decode(p_input: JSONObject?): Boolean {
    return true
  }
}
