package com.cybero.common.data.decoders

import com.jalsator.utils.DateUtil
import java.util.Calendar

/**
 * Decodes a date given as ISO 8601 text, such as the Datetime values of the GraphQL services
 * ("2024-05-01T23:00:00.000Z"). Null, empty or unparseable input gives null.
 */
class DateDecoder {
    fun decode(p_value: Any?): Calendar? {
        val date = DateUtil.parseISODateString(p_value?.toString()) ?: return null
        return Calendar.getInstance().apply { time = date }
    }
}
