package com.cybero.apps.network.formatters

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Times shown to the user (a profile's joined and last-visited times), as a date in the device's
 * own date format.
 */
object TimeFormatter {

    /** [time] in milliseconds since the epoch, as the device's medium date ("Jan 5, 2020"). */
    @JvmStatic
    fun get(context: Context, time: Long): String = DateFormat.getMediumDateFormat(context).format(Date(time))
}
