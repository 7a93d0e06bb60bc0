/*
 * Runs GetMarathonScheduleService against a stub backend that is started before each test and
 * stopped after it. The test checks that the service's default URL reaches the stub's marathon
 * schedule path.
 */
package com.cybero.schedule.services

import android.os.Looper
import com.cybero.schedule.data.MarathonAiring
import com.cybero.stubs.backend.StubBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The service keeps its fixed HTTPS URL; the test JVM's hosts file and trust store lead it to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class GetMarathonScheduleServiceTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun theDefaultUrlGetsTheMarathonsAiringsFromTheStub() {
        var airings: ArrayList<MarathonAiring>? = null
        var error: Throwable? = null
        // The result arrives asynchronously, so each callback only records its value for the loop
        // below.
        GetMarathonScheduleService(OkHttpClient()).execute("v2l-robo-ranch").subscribe({ airings = it }, { error = it })

        val end = System.currentTimeMillis() + 15000
        // Idles the main looper in 50 ms steps until a result or an error arrives, or until 15
        // seconds have passed.
        while (airings == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The error is the failure message, so a failed call reports its cause rather than a bare
        // false.
        assertTrue("$error", error == null && airings!!.isNotEmpty())
        // The backend's request log shows the call reached the stub with exactly this path.
        assertTrue(backend.requests.contains("GET /api/schedule/marathons/v2l-robo-ranch"))
    }
}
