package com.valdano.memberservices.dalton

import android.content.Context
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.data.AuthToken
import org.json.JSONObject

/**
 * Keeps the signed-in user's auth token on the device (the app's preferences), so a later start
 * is still signed in.
 */
class AuthTokenCookie(context: Context) {

    companion object {
        private const val PREFS = "com.valdano.memberservices.dalton"
        private const val KEY = "authToken"
    }

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored token, or null when none is stored (or it can't be read any more). */
    fun get(): AuthToken? {
        val raw = prefs.getString(KEY, null) ?: return null
        return try {
            AuthTokenDecoder().decode(JSONObject().put("value", raw))
        } catch (e: Exception) {
            null
        }
    }

    /** Stores the token; null forgets it. */
    fun set(token: AuthToken?) {
        prefs.edit().apply {
            if (token == null) remove(KEY) else putString(KEY, token.rawToken)
        }.apply()
    }
}
