package com.cybero.common.data.decoders

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Borrowed minimal copy (owner: the catalog work; theirs wins at merge). Reads an ISO 8601 UTC
 * date-time such as "2024-05-01T18:30:00.000Z"; anything else gives null.
 */
class DateDecoder {
    fun decode(p_value: Any?): Calendar? {
        val text = p_value?.toString()
        if (text.isNullOrBlank()) return null

        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                return Calendar.getInstance().apply { time = format.parse(text)!! }
            } catch (p_error: Throwable) {
            }
        }

        return null
    }
}
