/*
 * Decodes the stub backend's show through GetShowQuery and ShowDecoder, and its seasons through
 * GetShowSeasonsQuery and SeasonDecoder. Both queries go through a real Apollo client to a stub
 * started on a free port. The checks cover the decoded show's parts, ShowUtil's rating image
 * lookup on that show, every season's videos, and a query for a show the backend doesn't have.
 */
package com.cybero.shows.data.decoders

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxSingle
import com.cybero.graphql.video.GetShowQuery
import com.cybero.graphql.video.GetShowSeasonsQuery
import com.cybero.graphql.video.type.VideoType
import com.cybero.shows.constants.SeasonOrder
import com.cybero.shows.utils.ShowUtil
import com.cybero.stubs.backend.StubBackend
import com.cybero.videos.data.decoders.SeasonDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

// Robolectric, so that OkHttp (under Apollo) meets the Android platform it finds on the class path.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowDecoderTest {

    @Test
    fun theStubBackendsShowDecodesWithItsPartsAndSeasons() {
        val port = ServerSocket(0).use { it.localPort }
        val backend = StubBackend.start(port)
        try {
            val client = ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build()

            // show!! fails here, before any field is checked, if the backend returns no show for
            // robo-ranch.
            val show = ShowDecoder().decode(client.query(GetShowQuery("robo-ranch")).rxSingle().blockingGet().dataAssertNoErrors.show!!)

            assertEquals("Robo Ranch", show.title)
            assertEquals(SeasonOrder.ASC, show.seasonOrder)
            assertEquals("#FFFFFF", show.theme?.textColor)
            assertTrue(show.hero?.mobileImageURL!!.endsWith("/images/show-robo-ranch.png"))
            assertNotNull(show.headline?.launchDate)
            assertEquals("WEBSITE", show.links?.single()?.type)
            assertEquals(1, show.linear?.size)
            assertNotNull(show.collection)
            // With a map holding only the tv-pg key, the lookup returns that URL only if the
            // show's rating resolves to that key.
            assertEquals("https://x/tv-pg.png", ShowUtil.getTVRatingImageURL(show, hashMapOf("tv-pg" to "https://x/tv-pg.png")))

            // Asks for clips and episodes; null season nodes are dropped before decoding.
            val seasons = client.query(GetShowSeasonsQuery("robo-ranch", Optional.present(listOf(VideoType.CLIP, VideoType.EPISODE))))
                .rxSingle().blockingGet().dataAssertNoErrors.show?.collection?.seasons?.nodes!!
                .filterNotNull().map { SeasonDecoder().decode(it.seasonNode) }

            assertTrue(seasons.size > 1)
            // Each video keeps the media id the media service knows it by, not its own id.
            assertTrue(seasons.all { season -> season.videos.isNotEmpty() && season.videos.all { it.slug != null && it.mediaID != null && it.mediaID != it.id } })

            // The data is read without dataAssertNoErrors, so the only check is that no show comes
            // back for an unknown slug.
            assertNull(client.query(GetShowQuery("no-such-show")).rxSingle().blockingGet().data?.show)
        } finally {
            // This runs in finally, so the backend stops even when an assertion fails.
            backend.stop()
        }
    }
}
