/*
 * Session id plus lifetime in milliseconds, 60 seconds by default; parseResponse reads both from
 * okhttp3 Headers under "headers", falling back to SessionManager.session.id when no location
 * header is present.
 */
package com.valdano.android.concurrencymonitoring.model

import com.valdano.android.concurrencymonitoring.SessionManager
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Headers
import org.json.JSONObject

class Session(
        var id: String? = null,
        val ttl: Long = DEFAULT_TTL) {
    companion object {
        private const val DEFAULT_TTL = 60000L

        fun parseResponse(response: JSONObject): Session {
            val sessionHeaders = response["headers"] as Headers
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)

            val id = sessionHeaders["location"] ?: SessionManager.session.id
            val responseExpires = dateFormat.parse(sessionHeaders["expires"] as String)
            val responseTimestamp = dateFormat.parse(sessionHeaders["date"] as String)
            // Lifetime is expiry minus the server's own send time, so the device clock plays no
            // part: date 10:00:00 GMT and expires 10:01:30 GMT give 90000.
            val ttl = responseExpires.time - responseTimestamp.time

            return Session(id, ttl)
        }
    }
}
