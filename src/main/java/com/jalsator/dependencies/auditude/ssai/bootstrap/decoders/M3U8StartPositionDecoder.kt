/*
 * Computes a start position in seconds from a media playlist. It begins with the epoch seconds of
 * the first program date-time tag, or 0 if that tag is absent or unparseable. A positive start
 * time-offset is added directly. Otherwise the summed segment durations plus the offset are added,
 * so a negative offset counts back from the end.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.decoders

import com.jalsator.net.IStringTranslator

import java.text.SimpleDateFormat
import java.util.Scanner
import java.util.regex.Pattern

class M3U8StartPositionDecoder : IStringTranslator<Long> {
    override fun decode(p_value: String): Long {

        val timeOffset = getStartOffset(p_value)
        var position = getStartTime(p_value)

        // For example, a start time of 1000 with TIME-OFFSET=30.5 gives 1030, because toLong
        // truncates.
        if (timeOffset > 0) {
            position += timeOffset.toLong()
            return position
        }

        val scanner = Scanner(p_value)
        val extinfPattern = Pattern.compile("#EXTINF:((\\d|\\.)+)")
        var duration = 0F

        while (scanner.hasNextLine()) {
            val matcher = extinfPattern.matcher(scanner.nextLine())
            if (matcher.find()) {
                // Durations that fail to parse, such as a lone dot, are left out of the sum.
                try { duration += matcher.group(1).toFloat() }
                catch(p_error : Throwable) {}
            }
        }

        // For example, segments of 6.0 and 4.5 sum to 10.5; with an offset of -3 the result is
        // position + 7.
        return position + (duration + timeOffset).toLong();

    }

    protected fun getStartOffset(p_value: String) : Float {

        val timeOffsetPattern = Pattern.compile("^#EXT-X-START:TIME-OFFSET=([^,\\s]+)", Pattern.MULTILINE)
        val matcher = timeOffsetPattern.matcher(p_value);

        if (matcher.find()) {
            // A non-numeric offset throws NumberFormatException out of decode.
            return matcher.group(1).toFloat()
        }

        return 0F

    }

    protected fun getStartTime(p_value: String) : Long {

        val programDateTimePattern = Pattern.compile("^#EXT-X-PROGRAM-DATE-TIME:(.+)", Pattern.MULTILINE)
        val matcher = programDateTimePattern.matcher(p_value);

        if (matcher.find()) {
            val value = matcher.group(1)
            // Expects a zone such as Z, +00:00 or +0000, with or without milliseconds, and any other form gives 0.
            for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ")) {
                try {
                    // The zone in the text sets the instant; each pattern is tried in order until
                    // one parses.
                    val format = SimpleDateFormat(pattern)
                    val date = format.parse(value)
                    // Milliseconds are truncated to whole seconds.
                    return date.time / 1000
                }
                catch(p_error : Throwable) {
                }
            }
            return 0
        }

        return 0
    }
}
