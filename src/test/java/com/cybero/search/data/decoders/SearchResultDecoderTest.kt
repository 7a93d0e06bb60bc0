/*
 * Checks SearchResultDecoder.convert, which flattens the shows, marathons, episodes and clips of
 * SearchQuery data into one list of typed results ordered by score. The first test builds the data
 * by hand, with a null edge and an edge with a null node, to show what is dropped and how each
 * kind maps to a Show, a Marathon or a Video. The second runs real queries against the stub
 * backend's search GraphQL endpoint. The video helper makes a VideoNode in which only the slug and
 * the type differ.
 */
package com.cybero.search.data.decoders

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxSingle
import com.cybero.graphql.search.SearchQuery
import com.cybero.graphql.search.fragment.ShowNode
import com.cybero.graphql.search.fragment.Shows
import com.cybero.graphql.search.fragment.Stream
import com.cybero.graphql.search.fragment.Streams
import com.cybero.graphql.search.fragment.VideoNode
import com.cybero.graphql.search.fragment.Videos
import com.cybero.graphql.search.type.StreamPlatform
import com.cybero.graphql.search.type.VideoType as SearchVideoType
import com.cybero.search.constants.SearchResultType
import com.cybero.shows.data.Show
import com.cybero.streams.data.Marathon
import com.cybero.stubs.backend.StubBackend
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

// Robolectric, so that OkHttp (under Apollo) meets the Android platform it finds on the class path.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultDecoderTest {

    /**
     * The slug also shapes the id, the description, the media id and the title, so a decoded Video
     * can be traced back to its node.
     */
    private fun video(p_slug: String, p_type: SearchVideoType) = Videos.Node("Video", VideoNode(
        "id-$p_slug", true, "c-show", "show", "Show", "About $p_slug", 600.0, 3, null, "2024-05-01T10:00:00.000Z",
        "m-$p_slug", "poster.png", 2, p_slug, "Title $p_slug", "42", "TV-14", p_type
    ))

    @Test
    fun eachKindBecomesItsResultTypeBestScoreFirst() {
        // The scores are 5 for the show, 4 for the marathon, 7 for the episode and 1 for the clip;
        // the null edges and the score-9 edge with a null node are left out, as the four results
        // below show.
        val data = SearchQuery.Data(
            shows = SearchQuery.Shows("ShowPageConnection", Shows(2, listOf(
                Shows.Edge(5.0, Shows.Node("ShowPage", ShowNode("Robo Ranch", "Robots farm.", ShowNode.Collection("robo.png", "robo-ranch")))),
                null,
                Shows.Edge(9.0, null)
            ))),
            marathons = SearchQuery.Marathons("StreamPageConnection", Streams(1, listOf(
                Streams.Edge(4.0, Streams.Node("StreamPage", Stream("Robo Marathon", "All day.", "m.png", "marathon-robo", "media-1")))
            ))),
            episodes = SearchQuery.Episodes("VideosConnection", Videos(1, listOf(Videos.Edge(7.0, video("ep", SearchVideoType.EPISODE))))),
            clips = SearchQuery.Clips("VideosConnection", Videos(1, listOf(null, Videos.Edge(1.0, video("clip", SearchVideoType.CLIP)))))
        )

        val results = SearchResultDecoder().convert(data)

        // Highest score first: 7, 5, 4, 1.
        assertEquals(listOf(SearchResultType.EPISODE, SearchResultType.SHOW, SearchResultType.MARATHON, SearchResultType.CLIP), results.map { it.type })

        val show = results[1].data as Show
        assertEquals("robo-ranch", show.slug)
        assertEquals("Robo Ranch", show.title)
        assertEquals("robo.png", show.listPoster)
        // The show's description is read through its metadata.
        assertEquals("Robots farm.", show.metadata?.description)

        val marathon = results[2].data as Marathon
        assertEquals("marathon-robo", marathon.slug)
        assertEquals("Robo Marathon", marathon.title)
        assertEquals("All day.", marathon.description)
        assertEquals("m.png", marathon.poster)

        // The node's slug and collection slug carry over, and the search video type maps to the
        // app's VideoType.
        val episode = results[0].data as Video
        assertEquals(VideoType.EPISODE, episode.type)
        assertEquals("ep", episode.slug)
        assertEquals("show", episode.collectionSlug)
        assertEquals(VideoType.CLIP, (results[3].data as Video).type)

        // Null data yields an empty list rather than an error.
        assertTrue(SearchResultDecoder().convert(null).isEmpty())
    }

    @Test
    fun theStubBackendsMatchesDecodeIntoSeveralKinds() {
        // Gets a free port from the OS and releases it before the stub binds to it.
        val port = ServerSocket(0).use { it.localPort }
        val backend = StubBackend.start(port)
        try {
            val client = ApolloClient.Builder().serverUrl(backend.baseUrl + "/search/graphql").build()
            // Each search asks for the ANDROID platform and decodes the data, failing on any
            // GraphQL error.
            fun search(p_query: String) = SearchResultDecoder().convert(client
                .query(SearchQuery(p_query, Optional.present(listOf(StreamPlatform.ANDROID))))
                .rxSingle().blockingGet().dataAssertNoErrors)

            val results = search("robo")
            val kinds = results.map { it.type }.toSet()
            // The kinds are collected into a set, so the check holds however many results of each
            // kind come back; the set's text is the failure message.
            assertTrue(kinds.toString(), kinds.containsAll(listOf(SearchResultType.SHOW, SearchResultType.MARATHON, SearchResultType.EPISODE)))
            assertTrue(results.any { (it.data as? Show)?.slug == "robo-ranch" })
            // The results must already be in descending order of score.
            assertEquals(results.map { it.score }.sortedDescending(), results.map { it.score })

            // A query that matches nothing decodes to an empty list.
            assertTrue(search("zzzzqq").isEmpty())
        } finally {
            backend.stop()
        }
    }
}
