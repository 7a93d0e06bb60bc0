package com.cybero.common.data.decoders

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Reads an ISO-8601 date and time ("2024-05-01T23:00:00.000Z", "2024-05-01T23:00:00-04:00", with or
 * without milliseconds). Null, blank or unreadable input gives null.
 */
class DateDecoder {

    fun decode(p_value: Any?): Calendar? {
        val text = p_value?.toString()?.trim()
        if (text.isNullOrEmpty()) return null

        // SimpleDateFormat's Z wants +0000 / -0400: turn Z and -04:00 into that form.
        val normalized = text
            .replace(Regex("Z$"), "+0000")
            .replace(Regex("([+-]\\d{2}):(\\d{2})$"), "$1$2")

        for (pattern in PATTERNS) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.isLenient = false
                val date = format.parse(normalized) ?: continue
                return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
            } catch (e: ParseException) {
                // try the next pattern
            }
        }

        return null
    }

    private companion object {
        val PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
