/*
 * Decodes email entries, each an address plus a primary flag, from an object or an ordered array.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.UserEmail
import org.json.JSONArray
import org.json.JSONObject

class UserEmailDecoder : IJSONDecoder<UserEmail> {

  override fun decode(p_input: JSONArray): ArrayList<UserEmail> {
    val output = ArrayList<UserEmail>()

    val length = p_input.length()
    for (i in 0 until length) {
      val jsonObject = p_input.getJSONObject(i)
      output.add(decode(jsonObject))
    }

    return output
  }

  override fun decode(p_input: JSONObject): UserEmail {
    // A missing address gives an empty string. A primary value that is neither a boolean nor the
    // string "true" or "false" also falls back to true.
    val emailAddress = p_input.optString("emailAddress")
    // a missing "primary" flag counts as primary
    val primary = p_input.optBoolean("primary", true)

    return UserEmail(emailAddress, primary)
  }

}
