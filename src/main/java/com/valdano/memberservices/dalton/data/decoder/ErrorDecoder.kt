/*
 * Converts an error response into a list of AccountError, one per entry of its "errors" array, in
 * array order. decode takes the already parsed jsonObject from the AccountResponse, and _decode
 * builds each error from the entry's message and field, using TempHashMapDecoder's map of all the
 * entry's keys to read the "error" code that picks the ErrorIdentifier.
 */
package com.valdano.memberservices.dalton.data.decoder

import android.accounts.NetworkErrorException

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier

import org.json.JSONObject

class ErrorDecoder {

    //-- Props --------------------/

    val dataDecoder: TempHashMapDecoder = TempHashMapDecoder()

    //-- Decoding -----------------/

    fun decode(p_input: AccountResponse): ArrayList<AccountError> {
        // The object must already have been parsed into the response, or decoding stops with
        // NetworkErrorException.
        val json = p_input.jsonObject ?: throw NetworkErrorException("invalid response ${this.javaClass.name}")
        val errorList = ArrayList<AccountError>()
        // getJSONArray throws if "errors" is missing or not an array, while an empty array gives
        // an empty list.
        val jsonArray = json.getJSONArray("errors")
        for (i in 0 until jsonArray.length()) {
            val statusCode = p_input.statusCode
            val obj = jsonArray.getJSONObject(i)
            errorList.add(_decode(statusCode, obj))
        }
        return errorList
    }

    fun _decode(statusCode: Int, json: JSONObject) : AccountError {
        val message = json.optString("message")
        var field = json.optString("field")
        val data = dataDecoder.decode(json)
        // The message can replace the field: if it contains the username identity type's raw value
        // the field becomes "username", otherwise if it contains the email one it becomes "email";
        // username wins when both appear.
        field = when {
            message.contains(IdentityType.Username.rawValue) -> "username"
            message.contains(IdentityType.Email.rawValue) -> "email"
            else -> field
        }
        // A missing or non-string "error" value, or a code ErrorIdentifier.from cannot map, falls
        // back to ErrorIdentifier.Unknown.
        val errorCode = data["error"]
        val identifier = when(errorCode){
            is String -> ErrorIdentifier.from(errorCode)
            else -> null
        } ?: ErrorIdentifier.Unknown
        return AccountError(statusCode, identifier, field, identifier, message)
    }
}
