/*
 * Turns one account JSON object into a UserAccount. Three required fields are checked first, then
 * the name fields are read, and each nested collection is passed to the matching sub-decoder held
 * in a field. Each instance creates its decoders once and reuses them across calls.
 */
package com.valdano.memberservices.dalton.data.decoder

import android.accounts.NetworkErrorException
import com.jalsator.json.HashMapDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.optNullableString
import com.valdano.memberservices.dalton.constants.ProfileType
import com.valdano.memberservices.dalton.data.UserAccount
import org.json.JSONObject

class UserAccountDecoder : IJSONObjectDecoder<UserAccount> {

  val addressDecoder = UserAddressDecoder()
  val childAccountDecoder = UserChildAccountDecoder()
  val contactNumberDecoder = UserContactNumberDecoder()
  val emailDecoder = UserEmailDecoder()
  val profileDecoder = HashMapDecoder(UserProfileDecoder())

  /**
   * Checks run before any nested decoding. A missing tid or profileType, or a profileType that
   * ProfileType.from cannot map, stops the call with NetworkErrorException before any sub-decoder
   * runs.
   */
  override fun decode(p_input: JSONObject): UserAccount {
    val tid = p_input.optNullableString("tid") ?: throw NetworkErrorException("")

    val profileType = p_input.optNullableString("profileType") ?: throw NetworkErrorException("")

    val type = ProfileType.from(profileType) ?: throw NetworkErrorException("")

    // optString gives an empty string for an absent name, so these lines never fail. Only
    // birthdate stays null when it is absent.
    val firstName = p_input.optString("firstName")
    val middleName = p_input.optString("middleName")
    val lastName = p_input.optString("lastName")
    val birthdate = p_input.optNullableString("birthdate")

    val emailArray = p_input.optJSONArray("userEmailResponses")
    val emails = emailDecoder.decode(emailArray)

    val addressArray = p_input.optJSONArray("userAddressResponses")
    val addresses = addressDecoder.decode(addressArray)

    val contactNumberArray = p_input.optJSONArray("userContactNumberResponses")
    val contactNumbers = contactNumberDecoder.decode(contactNumberArray)

    val profiles = profileDecoder.decode(p_input.optJSONObject("userProfileResponses"))

    val childAccountArray = p_input.optJSONArray("childAccounts")
    val childAccounts = childAccountDecoder.decode(childAccountArray)

    return UserAccount(tid, type, firstName, middleName, lastName, birthdate, emails, addresses,
        contactNumbers, profiles, childAccounts)
  }
}
