/*
 * Decodes user profiles from an object or an ordered array. Accepted legal documents and the
 * attributes object go to two decoders that live as long as the instance. Fields are checked in a
 * fixed order, so the first missing field decides the failure.
 */
package com.valdano.memberservices.dalton.data.decoder

import android.accounts.NetworkErrorException
import com.jalsator.json.IJSONDecoder
import com.jalsator.json.optNullableString
import com.valdano.memberservices.dalton.data.UserProfile
import org.json.JSONArray
import org.json.JSONObject

class UserProfileDecoder : IJSONDecoder<UserProfile> {

  private val legalDocumentDecoder = LegalDocumentDecoder()
  private val attributesDecoder = TempHashMapDecoder()

  override fun decode(p_input: JSONArray): ArrayList<UserProfile> {
    val output = ArrayList<UserProfile>()
    val length = p_input.length()
    for (i in 0 until length) {
      val jsonObject = p_input.getJSONObject(i)
      output.add(decode(jsonObject))
    }
    return output
  }

  override fun decode(p_input: JSONObject): UserProfile {
    // applicationType and profileStatus are required and throw NetworkErrorException with a
    // message naming the field. marketingCode may be null.
    val applicationType = p_input.optNullableString("applicationType") ?: throw NetworkErrorException(
        "applicationType not found")

    val profileStatus = p_input.optNullableString("profileStatus") ?: throw NetworkErrorException(
        "profileStatus not found")

    val marketingCode = p_input.optNullableString("marketingCode")

    // getJSONArray and getJSONObject throw JSONException when the key is absent, so both of these
    // parts are required too.
    val legalDocumentArray = p_input.getJSONArray("acceptedLegalDocumentResponses")
    val legalDocuments = legalDocumentDecoder.decode(legalDocumentArray)

    val attributesObject = p_input.getJSONObject("attributes")
    val attributes = attributesDecoder.decode(attributesObject)

    return UserProfile(applicationType, marketingCode, legalDocuments, attributes, profileStatus)
  }
}
