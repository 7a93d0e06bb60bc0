/*
 * Checks GetScheduleForLinearDecoder, which turns GetScheduleForLinearQuery data into blocks of
 * airings. Each block has a start time and an indexOfAiringAt lookup for the airing on at a given
 * moment. The first test builds the query data by hand, with null nodes and a block without a
 * schedule, to pin down how those are decoded. The second decodes what the stub backend's GraphQL
 * endpoint answers through a real Apollo client. Times are compared in UTC through the utc helper.
 */
package com.cybero.schedule.services.decoders

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.cybero.graphql.video.GetScheduleForLinearQuery
import com.cybero.graphql.video.fragment.LinearAiringNode
import com.cybero.schedule.data.LinearAiring
import com.cybero.stubs.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.Calendar
import java.util.TimeZone

// Robolectric, so that OkHttp (under Apollo) meets the Android platform it finds on the class path.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetScheduleForLinearDecoderTest {

    /**
     * A LinearAiringNode in which only the title, start and end vary; every airing gets the series
     * title Series and the rating TV-PG.
     */
    private fun airing(p_title: String, p_start: String, p_end: String) = GetScheduleForLinearQuery.Node1(
        "LinearAiring",
        LinearAiringNode(null, p_end, 1, null, 1, 1, "Series", 1, p_start, p_title, 1, "TV-PG")
    )

    /**
     * clear() drops the current time's seconds and milliseconds, so utc(10) is exactly
     * 10:00:00.000 UTC and matches the parsed ISO strings.
     */
    private fun utc(p_hour: Int, p_minute: Int = 0): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(2024, Calendar.MAY, 1, p_hour, p_minute)
    }

    @Test
    fun eachLinearBlockBecomesABlockOfItsAiringsAndTheCurrentOneIsTheOneOnNow() {
        // There are three nodes: a block with four airing slots, one of them null, then a null
        // node, then a block whose schedule is null.
        val data = GetScheduleForLinearQuery.Data(GetScheduleForLinearQuery.Linear(listOf(
            GetScheduleForLinearQuery.Node("2024-05-01T16:00:00.000Z", "2024-05-01T10:00:00.000Z", GetScheduleForLinearQuery.Schedule(listOf(
                airing("Morning", "2024-05-01T10:00:00.000Z", "2024-05-01T12:00:00.000Z"),
                null,
                airing("Noon", "2024-05-01T12:00:00.000Z", "2024-05-01T13:00:00.000Z"),
                airing("Afternoon", "2024-05-01T14:00:00.000Z", "2024-05-01T16:00:00.000Z")
            ))),
            null,
            GetScheduleForLinearQuery.Node("2024-05-02T10:00:00.000Z", "2024-05-01T16:00:00.000Z", null)
        )))

        val blocks = GetScheduleForLinearDecoder().decode(data)

        // The null node is dropped and the block with a null schedule is kept, so two blocks
        // remain and the second has an empty schedule.
        assertEquals(2, blocks.size)
        // The null airing inside the schedule is skipped as well.
        assertEquals(listOf("Morning", "Noon", "Afternoon"), blocks[0].schedule.map { it.title })
        assertEquals(utc(10).timeInMillis, blocks[0].startTime!!.timeInMillis)
        assertEquals("Series", (blocks[0].schedule[0] as LinearAiring).seriesTitle)
        assertTrue(blocks[1].schedule.isEmpty())

        val block = blocks[0]
        // Start times count as inside an airing and end times do not: 09:59 comes before the first
        // airing, 10:00 finds it, and 16:00, the last airing's end, finds nothing.
        assertEquals(-1, block.indexOfAiringAt(utc(9, 59)))
        assertEquals(0, block.indexOfAiringAt(utc(10)))
        assertEquals(1, block.indexOfAiringAt(utc(12, 30)))
        // Between airings (13:00 to 14:00) nothing is on.
        assertEquals(-1, block.indexOfAiringAt(utc(13, 30)))
        assertEquals(2, block.indexOfAiringAt(utc(15, 59)))
        assertEquals(-1, block.indexOfAiringAt(utc(16)))
        // Data with no linear part yields no block.
        assertNull(GetScheduleForLinearDecoder().decode(GetScheduleForLinearQuery.Data(null)).firstOrNull())
    }

    @Test
    fun theStubBackendsScheduleDecodesIntoDaysWithTheAiringOnNow() {
        // Binding port 0 gets a free port from the OS, which is closed at once so the stub can
        // start on it.
        val port = ServerSocket(0).use { it.localPort }
        val backend = StubBackend.start(port)
        try {
            val client = ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build()
            // The argument 3 matches the three blocks asserted below; dataAssertNoErrors fails the
            // test on any GraphQL error.
            val data = client.query(GetScheduleForLinearQuery(3)).rxSingle().blockingGet().dataAssertNoErrors

            val blocks = GetScheduleForLinearDecoder().decode(data)

            assertEquals(3, blocks.size)
            blocks.forEach { block ->
                assertTrue(block.schedule.size > 1)
                assertTrue(block.schedule.all { it.startTime != null && it.title != null })
            }
            // Blocks come back in order of start time.
            assertTrue(blocks[0].startTime!!.before(blocks[1].startTime))
            // The first block is the broadcast day on now, so one of its airings is on.
            assertNotEquals(-1, blocks[0].indexOfAiringAt(Calendar.getInstance()))
        } finally {
            // This runs in finally, so the backend stops even when an assertion fails.
            backend.stop()
        }
    }
}
