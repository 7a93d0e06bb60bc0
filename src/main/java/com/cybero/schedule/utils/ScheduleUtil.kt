/*
 * Holds stateless helpers for schedule data. They group stream airings into blocks, map the
 * device's default zone id to a ScheduleTimeZone, derive an offset and a TimeZone from that
 * mapping, and find the next airing. getOffset and getTimeZone both call getScheduleTimeZone, so
 * they follow the device setting at the time of each call.
 */
package com.cybero.schedule.utils

import com.cybero.schedule.constants.ScheduleTimeZone
import com.cybero.schedule.data.Block
import com.cybero.schedule.data.IAiring
import com.cybero.schedule.data.StreamAiring
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * Schedule Utilities
 */
object ScheduleUtil {
    /**
     * Adding airings to a Block
     */
    @JvmStatic
    fun createBlocks(p_airings:ArrayList<StreamAiring>): ArrayList<Block> {
        // Walks the airings in list order and skips any with a null date. A block opens for the
        // first dated airing, and again whenever the current block's startTime is strictly earlier
        // than an airing's date. For example, with a block starting at 10:00, an airing dated
        // 10:00 joins it and one dated 10:30 opens a new block. A block whose startTime is null
        // never gets a successor.
        var block: Block? = null
        val blocks: ArrayList<Block> = ArrayList()
        val airings: ArrayList<StreamAiring> = p_airings
        val length:Int = airings.size

        for (i in 0 until length) {
            val airing: StreamAiring = airings[i]
            val date: Calendar? = airing.date
            if (date != null) {
                val startTime:Calendar? = block?.startTime
                if (block == null || startTime != null && startTime < date) {
                    block = Block(schedule = ArrayList(), startTime = airing.startTime)
                    blocks.add(block)
                }
                block.schedule.add(airing)
            }
        }
        return blocks
    }

    /**
     * Returns the schedule time offset in milliseconds
     */
    @JvmStatic
    fun getOffset():Int {
        // EST and CST give 0. Every other zone gives 1000 * 60 * 60 * 3 = 10,800,000.
        return when (getScheduleTimeZone()) {
            ScheduleTimeZone.EST,
            ScheduleTimeZone.CST -> 0
            else -> (1000 * 60 * 60 * 3)
        }
    }

    /**
     * Returns a ScheduleTimeZone
     */
    @JvmStatic
    fun getScheduleTimeZone(): ScheduleTimeZone {
    // The default zone id must match exactly. Any id not listed here falls back to EST.
    return when (TimeZone.getDefault().id) {
        "America/Chicago",
        "CST",
        "US/Indiana-Starke",
        "America/North_Dakota/Center",
        "America/North_Dakota/New_Salem",
        "America/Indiana/Knox",
        "America/Indiana/Tell_City",
        "America/Knox_IN",
        "America/Monterrey",
        "America/Menominee" -> ScheduleTimeZone.CST

        "America/Denver",
        "America/Boise",
        "Navajo",
        "US/Mountain",
        "America/Shiprock",
        "America/Phoenix",
        "MST" -> ScheduleTimeZone.MST

        "America/Los_Angeles",
        "America/Santa_Isabel",
        "America/Tijuana",
        "PST8PDT",
        "US/Pacific",
        "US/Pacific-New",
        "Pacific/Pitcairn" -> ScheduleTimeZone.PST

        "Pacific/Honolulu",
        "US/Hawaii",
        "Pacific/Johnston",
        "HST"-> ScheduleTimeZone.HST

        "America/Anchorage",
        "America/Juneau",
        "America/Yakutat",
        "America/Nome",
        "America/Adak",
        "US/Alaska",
        "AKST" -> ScheduleTimeZone.AKST

        else -> ScheduleTimeZone.EST
    }
}

    /**
     * Returns a TimeZone based on the schedule time zone
     */
    @JvmStatic
    fun getTimeZone():TimeZone {
        // CST and MST return the device's default zone. EST, PST, HST and AKST all return
        // America/New_York.
        return when (getScheduleTimeZone()) {
            ScheduleTimeZone.CST,
            ScheduleTimeZone.MST -> TimeZone.getDefault()
            else -> TimeZone.getTimeZone("America/New_York")
        }
    }

    /**
     * Returns the next airing
     */
    @JvmStatic
    fun getNextAiring(p_airings:ArrayList<IAiring>):IAiring? {
        // Returns the first airing in list order whose startTime is after now, so it is the
        // soonest only when the list is sorted. Airings with no start are skipped, and an empty
        // list or no future airing gives null.
        val date:Calendar = Calendar.getInstance()
        for(airing in p_airings) {
            val aStart:Calendar? = airing.startTime
            if (aStart != null && date < aStart) {
                return airing
            }
        }
        return null
    }
}
