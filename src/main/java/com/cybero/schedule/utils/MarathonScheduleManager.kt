/*
 * Keeps a list of marathon airings trimmed to those that have not ended, and posts a
 * DataChangedEvent on its RxBus whenever trimming removes any. Setting schedule or monitor re-arms
 * a Timer. Each TimerCompletedEvent runs check, which filters the list and re-arms the timer, so
 * polling continues only while the list is non-empty and monitor is true.
 */
package com.cybero.schedule.utils

import android.util.Log
import com.cybero.schedule.data.MarathonAiring
import com.jalsator.data.events.DataChangedEvent
import com.jalsator.events.RxBus
import com.jalsator.time.Timer
import com.jalsator.time.events.TimerCompletedEvent
import java.util.Calendar
import java.util.TimeZone

class MarathonScheduleManager:RxBus() {
    companion object {
        private const val DEFAULT_UPDATE_DELAY:Long = 10000
    }
    /**
     * Assigning a new list re-arms the timer. Changing the contents of the list in place does not.
     */
    var schedule:ArrayList<MarathonAiring> = ArrayList()
    set(value) {
        field = value
        delayUpdate()
    }

    var monitor:Boolean = true
    set(value) {
        field = value
        delayUpdate()
    }

    private val updateTimer: Timer = Timer(DEFAULT_UPDATE_DELAY, 1)

    /**
     * An equal value is ignored. Any other value is copied to the timer's delay.
     */
    var delayedInterval:Long = DEFAULT_UPDATE_DELAY
    set(value) {
        if (value == field) return
        field = value
        updateTimer.delay = field
    }

    init {
        updateTimer.on(TimerCompletedEvent::class.java, this).subscribe {
            check()
        }
    }

    /**
     * Removes ended airings and dispatches a change event if the schedule changed
     */
    private fun check() {
        val schedule: ArrayList<MarathonAiring> = this.schedule
        val new: ArrayList<MarathonAiring> = ArrayList()
        val old: ArrayList<MarathonAiring> = ArrayList()
        // old is a copy taken before the list is cleared, so the event carries the previous
        // contents.
        old.addAll(schedule)

        val length:Int = schedule.size
        if (length > 0) {
            for (airing: MarathonAiring in schedule) {
                val endcal: Calendar = Calendar.getInstance()
                endcal.timeZone = TimeZone.getTimeZone("UTC")
                // The end is time plus duration times 1000. For example, time 1,000,000 and
                // duration 60 give an end of 1,060,000, and the airing is kept while now is below
                // that.
                endcal.timeInMillis = airing.time + airing.duration.toLong() * 1000

                val nowcal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                Log.i("MarathonSchedule", "${nowcal.timeInMillis} < ${endcal.timeInMillis}")
                if (nowcal.timeInMillis < endcal.timeInMillis) {
                    new.add(airing)
                }
            }

            // The list is only rewritten and the event posted when the filter changed the count.
            if (length != new.size) {
                this.schedule.clear()
                this.schedule.addAll(new)
                post(DataChangedEvent(new, old))
            }

            // If the filter emptied the list, this call leaves the timer stopped.
            delayUpdate()
        }
    }

    /**
     * Delays an update
     */
    private fun delayUpdate() {
        // Both conditions must hold. An empty list or a false monitor leaves the timer untouched,
        // so polling stops.
        if (schedule.size > 0 && monitor ) {
            updateTimer.reset()
            updateTimer.start()
        }
    }
}
