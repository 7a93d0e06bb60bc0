/*
 * Pairs a response status code with a JSON tokenizer over the body, plus slots for the parsed
 * object or array.
 */
package com.valdano.memberservices.dalton.data.decoder

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

data class AccountResponse(val statusCode: Int, val json: JSONTokener) {
    //-- vars ------------------------/

    var jsonObject : JSONObject? = null
    var jsonArray : JSONArray? = null
}
