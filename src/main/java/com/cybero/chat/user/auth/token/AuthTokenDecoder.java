/*
 * Pulls the token from a JSON response's data object; a missing token yields an empty string, a
 * missing data object throws.
 */
package com.cybero.chat.user.auth.token;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class AuthTokenDecoder implements IJSONObjectDecoder<String> {

    @Override
    public String decode(JSONObject object) throws Throwable {

        return object.getJSONObject("data").optString("token");
    }
}
