package com.cybero.apps.network.controllers.schedule

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.ApolloClient
import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.schedule.blocks.UIScheduleBlocks
import com.cybero.apps.network.controllers.schedule.blocks.menu.UIScheduleBlockList
import com.cybero.schedule.services.GetScheduleForLinearService
import com.cybero.stubs.backend.StubBackend
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.BaseApplication
import com.jalsator.ioc.IInjector
import com.jalsator.screen.orientation.ScreenOrientationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = ScheduleControllerTest.TestApp::class)
class ScheduleControllerTest {

    class TestApp : BaseApplication() {
        override fun createInjector() {
            m_injector = Injector()
        }
    }

    class Injector : IInjector {
        fun inject(target: ScheduleController) {
            target.m_appData = AppData()
            target.m_orientationMgr = ScreenOrientationManager()
            target.m_scheduleService = GetScheduleForLinearService(ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build())
            target.m_trackingMgr = TrackingManager()
        }
    }

    companion object {
        lateinit var backend: StubBackend
    }

    @Before
    fun startBackend() {
        backend = StubBackend.start(ServerSocket(0).use { it.localPort })
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun texts(p_view: View, p_out: MutableList<String> = mutableListOf()): List<String> {
        if (p_view is TextView && p_view.isShown) p_out.add(p_view.text.toString())
        if (p_view is ViewGroup) (0 until p_view.childCount).forEach { texts(p_view.getChildAt(it), p_out) }
        return p_out
    }

    private fun <T> waitFor(p_find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            p_find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun children(p_group: ViewGroup) = (0 until p_group.childCount).map { p_group.getChildAt(it) }

    @Test
    fun theStubsDaysShowAsBlocksAChosenBlockShowsItsAiringsAndAFailureOffersARetry() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = ScheduleController(activity)
        activity.setContentView(controller)

        val blocks = waitFor { children(controller).filterIsInstance<UIScheduleBlocks>().firstOrNull() }
        shadowOf(Looper.getMainLooper()).idle()
        val airings = blocks.findViewById<RecyclerView>(R.id.block)
        // The first block is the broadcast day on now: it opens at the airing on now.
        assertTrue(airings.adapter!!.itemCount > 1)
        val onNow = (airings.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()

        blocks.openMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = children(blocks).filterIsInstance<UIScheduleBlockList>().single()
        val days = menu.findViewById<RecyclerView>(R.id.list)
        assertEquals(5, days.adapter!!.itemCount)

        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(children(blocks).none { it is UIScheduleBlockList })
        // A later day opens at its first airing.
        assertEquals(0, (airings.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        assertTrue(onNow >= 0)

        backend.fail(StubBackend.GRAPHQL, true)
        val failing = ScheduleController(activity)
        activity.setContentView(failing)
        waitFor { texts(failing).takeIf { it.contains(activity.getString(R.string.common_error_generic)) } }

        backend.fail(StubBackend.GRAPHQL, false)
        val retry = waitFor { findButton(failing) }
        retry.performClick()
        waitFor { children(failing).filterIsInstance<UIScheduleBlocks>().firstOrNull() }
    }

    private fun findButton(p_view: View): View? {
        if (p_view is android.widget.Button && p_view.isShown) return p_view
        if (p_view is ViewGroup) (0 until p_view.childCount).forEach { i -> findButton(p_view.getChildAt(i))?.let { return it } }
        return null
    }
}
