/*
 * Decodes contact numbers from a single object, or from an array whose elements are decoded one by
 * one into a list in the same order.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.UserContactNumber
import org.json.JSONArray
import org.json.JSONObject

class UserContactNumberDecoder : IJSONDecoder<UserContactNumber> {

  override fun decode(p_input: JSONArray): ArrayList<UserContactNumber> {
    val output = ArrayList<UserContactNumber>()

    val length = p_input.length()
    for (i in 0 until length) {
      val jsonObject = p_input.getJSONObject(i)
      output.add(decode(jsonObject))
    }

    return output
  }

  override fun decode(p_input: JSONObject): UserContactNumber {
    // Unlike the account's tid, none of these fields is required. Missing values become empty
    // strings.
    val id = p_input.optString("id")
    val contactType = p_input.optString("contactType")
    val contactNumber = p_input.optString("contactNumber")
    return UserContactNumber(id, contactType, contactNumber)
  }

}
