/*
 * Chooses the live simulcast channel matching the schedule's time zone: EST maps to the east slug,
 * and every other zone maps to the west slug. getChannel scans a list for that slug and otherwise
 * falls back to the first entry, while isSimulcast tests a slug against both.
 */
package com.cybero.simulcast.utils

import com.cybero.schedule.constants.ScheduleTimeZone
import com.cybero.schedule.utils.ScheduleUtil
import com.cybero.simulcast.data.Simulcast

import java.util.ArrayList

object SimulcastUtil {
    var EAST: String = "live-simulcast-east"
    var WEST: String = "live-simulcast-west"

    val channelId: String get() = if (ScheduleUtil.getScheduleTimeZone() === ScheduleTimeZone.EST) EAST else WEST

    @JvmStatic
    fun getChannel(p_channels: ArrayList<Simulcast>): Simulcast? {
        var simulcast: Simulcast? = null

        // An empty list skips both the search and the fallback, so the result is null.
        if (p_channels.size > 0) {
            val channelId = channelId
            for (currentChannel in p_channels) {
                if (currentChannel.slug.equals(channelId, ignoreCase = true)) {
                    simulcast = currentChannel
                    break
                }
            }

            // Fall back to the first channel when none matches the current time zone
            if (simulcast == null) {
                simulcast = p_channels[0]
            }
        }

        return simulcast
    }

    @JvmStatic
    fun isSimulcast(p_slug: String): Boolean {
        return p_slug.equals(EAST, ignoreCase = true) || p_slug.equals(WEST, ignoreCase = true)
    }
}
