/*
 * Checks which rows StreamInfoAdapter builds for a plain stream and for a marathon, and what its
 * details row shows for each. types() reads the view type at each position, and details() creates
 * and binds a holder for position 0 so the test can read the details row's views. One adapter is
 * reused, so setting data the second time has to replace the first stream's rows rather than add
 * to them. The test also checks that StreamInfoUtil.flattenVideos walks the seasons in the same
 * order as the adapter's rows.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cybero.apps.network.R
import com.cybero.common.data.Link
import com.cybero.schedule.data.MarathonAiring
import com.cybero.shows.constants.SeasonOrder
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain stream's info is its details alone; a marathon's adds the schedule to the details and
 * lists its show's seasons, in the show's order, each followed by its videos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamInfoAdapterTest {

    /**
     * The Robolectric application is both the adapter's context and the context of the parent
     * layout that holders are created in.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns one view type per position from 0 to itemCount, so an adapter with no data gives an
     * empty list.
     */
    private fun types(p_adapter: StreamInfoAdapter) = (0 until p_adapter.itemCount).map { p_adapter.getItemViewType(it) }

    /**
     * Builds an EPISODE of a single collection, using the slug as its id, media id and title, so
     * the assertions can tell videos apart by slug alone.
     */
    private fun episode(p_slug: String, p_season: Int, p_episode: Int) = Video(
        collectionID = "robo-ranch", collectionSlug = "robo-ranch", episodeNumber = p_episode, id = p_slug,
        mediaID = p_slug, seasonNumber = p_season, slug = p_slug, title = p_slug, type = VideoType.EPISODE)

    /**
     * Builds an airing of the same show from positional arguments; p_name fills two of them and
     * p_time is the value that differs between the two airings.
     */
    private fun airing(p_name: String, p_season: Int, p_episode: Int, p_time: Long) =
        MarathonAiring(1320.0, p_episode, p_name, "robo-ranch", "Robo Ranch", p_season, null, p_time, p_name, "0")

    /** The details row, bound to the adapter's first item. */
    private fun details(p_adapter: StreamInfoAdapter): View {
        // The parent FrameLayout is never attached to a window. Binding position 0 as DETAILS only
        // works because both data sets put the details row first.
        val holder = p_adapter.onCreateViewHolder(FrameLayout(context), StreamInfoAdapter.Type.DETAILS)
        p_adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun plainStreamShowsItsDetailsOnlyAndMarathonAddsScheduleAndSeasons() {
        val adapter = StreamInfoAdapter(context)

        // The description is the first positional argument; no email, links, schedule or seasons
        // are given, which is why the checks below expect the on-now and email views to be hidden.
        adapter.data = StreamInfo("The live studio feed.", title = "The Late Desk Live", tvRating = "TV-14")
        assertEquals(listOf(StreamInfoAdapter.Type.DETAILS), types(adapter))
        var view = details(adapter)
        assertEquals("The Late Desk Live", view.findViewById<TextView>(R.id.title_txt).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.onnow_txt).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.email).visibility)

        val s1e1 = episode("s1e1", 1, 1)
        val s2e1 = episode("s2e1", 2, 1)
        val s2e2 = episode("s2e2", 2, 2)
        // The seasons are passed out of order (2, 3, 1), and season 3 has no videos, so the
        // expected rows show both the ASC sort and the dropping of empty seasons.
        val marathon = StreamInfo(
            "Every episode, back to back.",
            "ranch@network-site.example",
            arrayListOf(Link("SITE", "https://www.network-site.example/robo-ranch")),
            schedule = arrayListOf(airing("Pilot", 1, 1, 0), airing("Barn Raising", 1, 2, 1320_000)),
            seasonOrder = SeasonOrder.ASC,
            seasons = arrayListOf(
                Season("Season 2", 2, arrayListOf(s2e1, s2e2)),
                Season("Extras", 3, arrayListOf()),
                Season("Season 1", 1, arrayListOf(s1e1))),
            title = "Robo Ranch",
            tvRating = "TV-PG")

        adapter.data = marathon
        // seasons by number, the empty one left out
        assertEquals(listOf(StreamInfoAdapter.Type.DETAILS,
            StreamInfoAdapter.Type.SEASON, StreamInfoAdapter.Type.VIDEO,
            StreamInfoAdapter.Type.SEASON, StreamInfoAdapter.Type.VIDEO, StreamInfoAdapter.Type.VIDEO), types(adapter))
        // The flattened list follows the same season order as the rows (s1e1, s2e1, s2e2), and
        // assertSame shows it holds the very Video objects passed in.
        assertEquals(listOf(s1e1, s2e1, s2e2).map { it.slug }, StreamInfoUtil.flattenVideos(marathon).map { it.slug })
        assertSame(s1e1, StreamInfoUtil.flattenVideos(marathon)[0])

        view = details(adapter)
        // The on-now text is built from the first airing as "S<season>, E<episode> <name>", and
        // up-next from the second with an "UP NEXT: " prefix. The email is upper-cased, links show
        // because one link was given, and the telephone row stays hidden because no number was
        // given.
        assertEquals("S1, E1 Pilot", view.findViewById<TextView>(R.id.onnow_txt).text.toString())
        assertEquals("UP NEXT: S1, E2 Barn Raising", view.findViewById<TextView>(R.id.upnext_txt).text.toString())
        assertEquals("RANCH@NETWORK-SITE.EXAMPLE", view.findViewById<TextView>(R.id.email_txt).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.links_txt).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.telephone).visibility)
    }
}
