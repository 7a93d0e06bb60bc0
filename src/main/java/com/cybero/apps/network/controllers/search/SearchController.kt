/*
 * A search screen that connects a UISearchList to SearchService, the router and analytics. Terms
 * from the list's load and query consumers go into querySubject. They are debounced, the latest
 * search wins, and its results reach onResultsLoaded, which shows them and tracks the view. Taps
 * on results open stream, video or show routes. Injection in init must come before any injected
 * field is used, and destroy cancels the search subscription and tears down the list.
 */
package com.cybero.apps.network.controllers.search

import android.content.Context

import com.cybero.apps.network.AppData
import com.cybero.apps.network.analytics.tracks.SearchRequestedTrack
import com.cybero.apps.network.analytics.tracks.SearchViewedTrack
import com.cybero.apps.network.controllers.search.list.UISearchList
import com.cybero.apps.network.routing.routes.ShowRoute
import com.cybero.apps.network.routing.routes.StreamRoute
import com.cybero.apps.network.routing.routes.VideoRoute
import com.cybero.search.data.SearchResult
import com.cybero.search.service.SearchService
import com.cybero.shows.data.Show
import com.cybero.videos.constants.VideoType
import com.jalsator.analytics.TrackingManager
import com.jalsator.interfaces.IDestroyable
import com.jalsator.ioc.Injection
import com.jalsator.net.LoadState
import com.jalsator.routing.Router
import com.jalsator.rx.NestedDisposable
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.utils.InputUtil
import com.jalsator.widget.UIComponent
import com.valdano.tve.managers.AuthManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SearchController @JvmOverloads constructor(context: Context) : UIComponent(context), IDestroyable {

    /**
     * Holds the one search subscription so destroy can cancel it.
     */
    private val disposable = NestedDisposable()

    @Inject lateinit var appData: AppData
    @Inject lateinit var authMgr: AuthManager
    @Inject lateinit var orientationMgr: ScreenOrientationManager
    @Inject lateinit var router: Router
    @Inject lateinit var searchService: SearchService
    @Inject lateinit var trackingMgr: TrackingManager
    /**
     * Term of the most recently started search, written inside switchMap and by load.
     */
    var query: String? = null
    private lateinit var uiSearch: UISearchList
    /**
     * Both list consumers feed this subject, so every term passes through the same debounce and
     * switchMap.
     */
    private var querySubject: PublishSubject<String> = PublishSubject.create()

    init {
        val context = getContext()
        // Must run before anything else, since the consumers below use router and the subscription
        // uses searchService.
        Injection.inject(context, this)
        uiSearch = UISearchList(context)
        uiSearch.setLoadConsumer { querySubject.onNext(it) }
        uiSearch.marathonConsumer = { router.open(StreamRoute(it).setReferrer("search")) }
        uiSearch.setQueryConsumer { querySubject.onNext(it) }
        uiSearch.setShowConsumer { loadShow(it) }
        uiSearch.setVideoConsumer { data ->
            val route = VideoRoute()
                    .setCollectionSlug(data.collectionSlug)
                    .setVideoSlug(data.slug)

            // Only clips put the whole video object on the route; other types are opened by
            // collection and video slug alone.
            if (data.type == VideoType.CLIP) {
                route.setVideo(data)
            }

            router.open(route)
        }
        addView(uiSearch)

        // Only a term followed by a 500 ms pause is searched. A newer search cancels the one
        // before it, so only the latest term delivers its results through onResultsLoaded.
        disposable.disposable = querySubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { term ->
                    query = term
                    uiSearch.setLoadState(LoadState.LOADING)
                    searchService.execute(term).map {
                        SearchQuery(term, it)
                    }.doOnError {
                        uiSearch.setLoadState(LoadState.FAILED)
                    }.onErrorResumeNext { Observable.never<SearchQuery>() } // keeps the query stream alive after a failed search
                }
                .subscribe(::onResultsLoaded) {
                    // Reached only by errors outside a single search, since those are swallowed
                    // inside the switchMap.
                    uiSearch.setLoadState(LoadState.FAILED)
                }

        // Called with no term, so the list starts in the LOADED state instead of searching.
        load()
    }

    override fun destroy() {
        disposable.dispose()
        uiSearch.destroy()
    }

    /**
     * With a term, it stores the term, shows it in the list and tracks the request, without
     * pushing it to querySubject. With null, it only marks the list LOADED.
     */
    fun load(query: String? = null) {
        if (query != null) {
            this.query = query
            uiSearch.query = query

            trackingMgr.track(SearchRequestedTrack(query))
        } else {
            uiSearch.setLoadState(LoadState.LOADED)
        }
    }

    private fun loadShow(data: Show) {
        val slug = data.slug

        // A show with an empty slug opens nothing, so the tap is ignored.
        if (slug.isNotEmpty())
            router.open(ShowRoute().setSlug(slug))
    }

    override fun onPause() {
        super.onPause()

        // Releases the portrait lock taken in onResume, keyed on this component.
        orientationMgr.release(this)
    }

    override fun onResume() {
        super.onResume()

        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)

        // Set on every resume, so the list shows the provider selected at that moment.
        uiSearch.setProvider(authMgr.selectedProvider)
    }

    override fun onStop() {
        super.onStop()

        InputUtil.hideSoftInput(uiSearch)
    }

    private fun onResultsLoaded(data: SearchQuery) {
        // Caps the display at 50 results. For example, 120 results show the first 50, while 30
        // show all 30.
        uiSearch.setData(data.results.take(50))
        uiSearch.setLoadState(LoadState.LOADED)
        // Tracks the term that produced these results, which is always the latest search because
        // switchMap drops older ones.
        trackingMgr.track(SearchViewedTrack(data.term))
    }

    private data class SearchQuery(val term: String, val results: List<SearchResult>)
}
