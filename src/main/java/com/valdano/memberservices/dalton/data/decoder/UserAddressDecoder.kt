/*
 * Decodes user addresses: one JSON object becomes a UserAddress, and a whole array becomes a list
 * in array order.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.jalsator.json.optNullableString
import com.valdano.memberservices.dalton.data.UserAddress
import org.json.JSONArray
import org.json.JSONObject

class UserAddressDecoder : IJSONDecoder<UserAddress> {

  override fun decode(p_input: JSONArray): ArrayList<UserAddress> {
    val output = ArrayList<UserAddress>()

    val length = p_input.length()
    // Each element must be a JSON object, or getJSONObject throws JSONException and the whole list
    // is lost. An empty array gives an empty list.
    for (i in 0 until length) {
      val jsonObject = p_input.getJSONObject(i)
      output.add(decode(jsonObject))
    }

    return output
  }

  override fun decode(p_input: JSONObject): UserAddress {
    // optString turns each absent field into an empty string, so nothing here throws. Only
    // addressLine2 is null when missing, so callers can tell an unset second line from a blank
    // one.
    val id = p_input.optString("id")
    val description = p_input.optString("description")
    val addressLine1 = p_input.optString("addressLine1")
    val addressLine2 = p_input.optNullableString("addressLine2")
    val city = p_input.optString("city")
    val state = p_input.optString("state")
    val postalCode = p_input.optString("postalCode")
    val country = p_input.optString("country")
    val createDate = p_input.optString("createDate")
    val lastUpdateDate = p_input.optString("lastUpdateDate")

    return UserAddress(
        id = id,
        description = description,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        postalCode = postalCode,
        country = country,
        createDate = createDate,
        lastUpdateDate = lastUpdateDate)
  }
}
