/*
 * Drives the whole app through AppDriver against a StubBackend that is started fresh for each test
 * and stopped after it. The test first makes the schedule request fail and recovers through the
 * error dialog's OK button. It then compares where the airings list opens with the stub's days.
 * chooseDay switches days through the header's menu, and assertOpensAt accepts either the expected
 * airing at the top or a list already scrolled to its end.
 */
package com.cybero.apps.network.controllers.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.schedule.airings.UIScheduleHeader
import com.cybero.apps.network.controllers.schedule.blocks.UIScheduleBlocks
import com.cybero.apps.network.controllers.schedule.blocks.menu.UIScheduleBlockList
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The menu's schedule: a failing request retried, the stub's days as blocks, a block opens at the airing on now or at its first airing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ScheduleJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    private fun firstShown(p_list: RecyclerView) = (p_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /** The airing on now (or the first) is at the top, or shown when the list's end is reached. */
    private fun assertOpensAt(p_list: RecyclerView, p_index: Int) {
        // The second case covers airings near the end, which cannot be scrolled to the top. For
        // example, with 10 airings, target 8 and four rows shown, the first visible row is 6 and
        // the last fully visible is 9, which passes.
        val manager = p_list.layoutManager as LinearLayoutManager
        assertTrue(manager.findFirstVisibleItemPosition() == p_index
                || (manager.findLastCompletelyVisibleItemPosition() == p_list.adapter!!.itemCount - 1 && manager.findFirstVisibleItemPosition() < p_index))
    }

    private fun chooseDay(app: AppDriver, p_index: Int) {
        app.views().filterIsInstance<UIScheduleHeader>().single().performClick()
        app.settle()
        val days = app.views().filterIsInstance<UIScheduleBlockList>().single().findViewById<RecyclerView>(R.id.list)
        // The stub's schedule has five days, and the menu must close once a day is picked.
        assertEquals(5, days.adapter!!.itemCount)
        days.findViewHolderForAdapterPosition(p_index)!!.itemView.performClick()
        app.settle()
        assertTrue(app.views().none { it is UIScheduleBlockList })
    }

    @Test
    fun theMenusScheduleShowsTheStubsDaysOpenAtTheAiringOnNow() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.scrollTo("SCHEDULE")

        backend.fail(StubBackend.GRAPHQL, true)
        app.tap("SCHEDULE")
        assertTrue(app.waitFor("Something went wrong. Please try again later."))
        backend.fail(StubBackend.GRAPHQL, false)
        app.tap("#ok_btn")
        // OK retries the request now that the stub answers again; the blocks get up to 15 s to
        // appear.
        assertTrue(app.settle(15000) { app.views().any { it is UIScheduleBlocks } })

        val blocks = app.views().filterIsInstance<UIScheduleBlocks>().single()
        val airings = blocks.findViewById<RecyclerView>(R.id.block)
        val days = blocks.data!!
        val now = Calendar.getInstance()
        // Today is the latest day starting no later than now, which relies on the days being in
        // ascending order.
        val today = days.last { !it.startTime!!.after(now) }
        assertTrue(airings.adapter!!.itemCount > 1)
        // A negative airing index, meaning nothing is on now, becomes 0, the day's first airing.
        assertOpensAt(airings, today.indexOfAiringAt(now).coerceAtLeast(0))

        // a later day opens at its first airing; today again at the airing on now
        chooseDay(app, days.indexOf(today) + 1)
        assertEquals(0, firstShown(airings))
        chooseDay(app, days.indexOf(today))
        app.layout()
        assertOpensAt(airings, today.indexOfAiringAt(now).coerceAtLeast(0))
    }
}
