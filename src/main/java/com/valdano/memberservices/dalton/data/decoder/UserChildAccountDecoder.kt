/*
 * Decodes child-account entries, one object or an array kept in order, keeping only each entry's
 * tid and nickName.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.UserChildAccount
import org.json.JSONArray
import org.json.JSONObject

class UserChildAccountDecoder : IJSONDecoder<UserChildAccount> {

  override fun decode(p_input: JSONArray): ArrayList<UserChildAccount> {
    val output = ArrayList<UserChildAccount>()

    val length = p_input.length()
    for (i in 0 until length) {
      val jsonObject = p_input.getJSONObject(i)
      output.add(decode(jsonObject))
    }

    return output
  }

  override fun decode(p_input: JSONObject): UserChildAccount {
    // Both fields fall back to empty strings when absent, so a child account never fails to
    // decode.
    val tid = p_input.optString("tid")
    val nickName = p_input.optString("nickName")

    return UserChildAccount(tid, nickName)
  }

}
