package com.cybero.simulcast.utils

import com.cybero.simulcast.data.SimulcastBlock
import com.cybero.simulcast.events.SimulcastStateEvent
import com.jalsator.events.RxBus
import com.jalsator.time.Timer
import com.jalsator.time.events.TimerUpdatedEvent
import io.reactivex.rxjava3.core.Observable
import java.util.TimeZone
import kotlin.math.abs

/**
 * Knows when the simulcast feeds (east and west, daily windows from the config) are on the air.
 * While anyone listens it checks the windows every second and posts a SimulcastStateEvent when a
 * feed goes on or off the air, and on every check while a feed is off the air, so countdowns can
 * follow.
 */
class SimulcastManager : RxBus() {
    companion object {
        private const val UPDATE_DELAY: Long = 1000
    }

    private var blocks: List<SimulcastBlock> = emptyList()

    /**
     * On-air state of each block at the last check, in the order of blocks.
     */
    private var available: List<Boolean> = emptyList()

    private val updateTimer = Timer(UPDATE_DELAY)

    init {
        updateTimer.on(TimerUpdatedEvent::class.java, this).subscribe { update() }
    }

    /**
     * A missing feed (null) is left out.
     */
    fun configure(p_east: SimulcastBlock?, p_west: SimulcastBlock?) {
        blocks = listOfNotNull(p_east, p_west)
        available = blocks.map { it.isWithin }
    }

    /**
     * True while any feed is on the air.
     */
    fun isAvailable(): Boolean = blocks.any { it.isWithin }

    /**
     * True while the feed with this ID is on the air. An ID that is no feed's (any other video)
     * counts as available, so its playback is never held back.
     */
    fun isAvailable(p_id: String?): Boolean = getBlockByID(p_id)?.isWithin ?: true

    fun isSimulcast(p_id: String?): Boolean = getBlockByID(p_id) != null

    /**
     * The feed whose ID matches, ignoring case; null for a null ID or one that is no feed's.
     */
    fun getBlockByID(p_id: String?): SimulcastBlock? {
        if (p_id == null) return null
        return blocks.firstOrNull { it.ID != null && it.ID.equals(p_id, ignoreCase = true) }
    }

    /**
     * Of the feeds on the air, the one whose time zone is nearest the device's. With none on the
     * air, the one that starts soonest (the nearer time zone on a tie). Null when no feed is
     * configured.
     */
    fun getClosestAvailableBlock(): SimulcastBlock? {
        val now = System.currentTimeMillis()
        val live = blocks.filter { it.isWithin }

        return if (live.isNotEmpty()) live.minByOrNull { zoneDistance(it, now) }
        else blocks.minWithOrNull(compareBy<SimulcastBlock>({ it.timeUntilStart }, { zoneDistance(it, now) }))
    }

    /**
     * Seconds until the feed with this ID next starts: 0 while it is on the air, and 0 for an ID
     * that is no feed's.
     */
    fun getTimeUntilStart(p_id: String?): Long = getBlockByID(p_id)?.timeUntilStart ?: 0

    /**
     * The first listener starts the checks.
     */
    override fun <T> on(type: Class<T>, tag: Any): Observable<T> {
        val observable = super.on(type, tag)
        updateTimer.start()
        return observable
    }

    /**
     * The checks stop once the last listener is gone.
     */
    override fun remove(type: Class<*>?, tag: Any?, matchType: Boolean, matchTag: Boolean) {
        super.remove(type, tag, matchType, matchTag)
        if (m_listeners.isEmpty()) updateTimer.stop()
    }

    private fun update() {
        val current = blocks.map { it.isWithin }
        val changed = current != available
        available = current

        if (changed || current.contains(false)) post(SimulcastStateEvent())
    }

    /**
     * Milliseconds between the UTC offsets of the block's time zone (the device's when it has
     * none) and the device's, at the given time.
     */
    private fun zoneDistance(p_block: SimulcastBlock, p_time: Long): Int {
        val device = TimeZone.getDefault()
        return abs((p_block.timezone ?: device).getOffset(p_time) - device.getOffset(p_time))
    }
}
