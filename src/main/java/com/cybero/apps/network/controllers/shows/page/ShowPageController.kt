/*
 * Loads a show by its slug and shows a load-status view until the show arrives, then replaces it
 * with a UIShowPage listing the show's videos. Setting slug drops any held show when the value
 * changes (ignoring case) and asks doLoad to fetch. doLoad only starts a request while the page is
 * RESUMED, a slug is set and no show is held, so onResume calls it again to pick up a slug set
 * earlier. onResume subscribes to auth changes, locks portrait orientation and merges video
 * history, and onPause undoes all three and disposes the pending request.
 */
package com.cybero.apps.network.controllers.shows.page

import android.content.Context
import com.cybero.apps.network.AppData
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.routing.routes.ShowInfoRoute
import com.cybero.apps.network.routing.routes.VideoRoute
import com.cybero.apps.network.widgets.UILoadState
import com.cybero.shows.data.Show
import com.cybero.shows.services.GetShowService
import com.cybero.shows.utils.ShowUtil
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.mementos.VideoMementoUtil
import com.jalsator.analytics.TrackingManager
import com.jalsator.analytics.common.tracks.ProfileTrack
import com.jalsator.app.LifecycleState
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent
import com.jalsator.interfaces.IDestroyable
import com.jalsator.ioc.Injection
import com.jalsator.net.LoadState
import com.jalsator.routing.Router
import com.jalsator.rx.NestedDisposable
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.utils.StringUtil
import com.jalsator.widget.UIComponent
import com.valdano.tve.managers.AuthManager
import com.valdano.video.analytics.Referrer
import java.util.ArrayList
import javax.inject.Inject

class ShowPageController(context: Context) : UIComponent(context), IDestroyable {

    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var authMgr: AuthManager
    @Inject
    lateinit var orientationMgr: ScreenOrientationManager
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var service: GetShowService
    @Inject
    lateinit var trackingMgr: TrackingManager
    @Inject
    lateinit var videoHistory: VideoMementoManager

    /**
     * Assigning the same slug, even in another case, keeps the held show and still calls doLoad,
     * so assigning slug to itself retries a failed load but never refetches a loaded show.
     */
    var slug : String? = null
        set(value) {
            if (!StringUtil.equalsIgnoreCase(value, field)) {
                field = value
                show = null
            }
            doLoad()
        }

    lateinit var uiShow: UIShowPage
    lateinit var uiStatus: UILoadState

    private var show: Show? = null
    private var videos: ArrayList<Video>? = null

    private var disposable = NestedDisposable()

    /////////////////////////////////////////////////////
    /// {region} Public Method(s)                      //
    /////////////////////////////////////////////////////

    override fun destroy() {
        super.destroy()

        uiShow.destroy()
    }

    /////////////////////////////////////////////////////
    /// {region} Protected Method(s)                   //
    /////////////////////////////////////////////////////

    override fun init() {
        super.init()

        val context = getContext()

        // Fills every @Inject field, which the rest of the controller uses without null checks.
        Injection.inject(getContext(), this)

        disposable = NestedDisposable()

        uiShow = UIShowPage(context)
        // Passing null means a successful login from the page itself opens no video afterwards.
        uiShow.authAction = { authenticate(null) }
        uiShow.infoAction = { show?.let { router.open(ShowInfoRoute().setShow(it)) } }
        uiShow.videoConsumer = { video -> launchVideos(video) }

        uiStatus = UILoadState(context)
        uiStatus.setTheme(UILoadState.Theme.BLACK)
        // Retry after a failure: re-assigning slug runs its setter, which calls doLoad while no
        // show is held.
        uiStatus.setAction { slug = slug }

        // Only the status view is added here; uiShow is added by onShowLoaded.
        addView(uiStatus)
    }

    override fun onPause() {
        super.onPause()

        authMgr.off(this)
        // Cancels any in-flight load; doLoad starts it again on the next resume if the show is
        // still missing.
        disposable.dispose()
        orientationMgr.release(this)
    }

    override fun onResume() {
        super.onResume()

        trackPage()

        authMgr.on(AuthNChangedEvent::class.java, this).subscribe { onAuthStateChanged(it) }

        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)

        // Only once videos exist: re-applies videoHistory to the same list and redraws it.
        videos?.let {
            VideoMementoUtil.mixinVideoHistory(it, videoHistory)

            uiShow.refresh()
        }

        // Returns at once if a show is already held.
        doLoad()
    }

    /////////////////////////////////////////////////////
    /// {region} Private Method(s)                     //
    /////////////////////////////////////////////////////

    private fun authenticate(video: Video?) {
        // On success, plays the video that needed auth, if any; the empty error handler ignores a
        // failed or cancelled login.
        authMgr.login(context)
                .subscribe({
                    video?.let { launchVideos(it) }
                }) { }
    }

    private fun doLoad() {
        val slug = this.slug

        if (show === null && slug !== null && lifecycleState === LifecycleState.RESUMED) {
            // Drops any earlier request so a late result cannot overwrite this one.
            disposable.dispose()

            uiStatus.setLoadState(LoadState.LOADING)
            uiStatus.setActionVisible(false)

            trackingMgr.track(ProfileTrack("apiLoadShow", ProfileTrack.State.STARTED))

            disposable.setDisposable(
                    service.execute(slug)
                            .subscribe({
                                uiStatus.setLoadState(LoadState.LOADED)

                                trackingMgr.track(ProfileTrack("apiLoadShow", ProfileTrack.State.ENDED))

                                onShowLoaded(it)
                            }) {

                                trackingMgr.track(ProfileTrack("apiLoadShow", ProfileTrack.State.FAILED))

                                // Showing the action lets the user retry through the slug
                                // re-assignment set up in init.
                                uiStatus.setActionVisible(true)
                                uiStatus.setText(com.cybero.apps.network.R.string.common_error_generic)
                                uiStatus.setLoadState(LoadState.FAILED)
                            })
        }
    }

    private fun launchVideos(video: Video) {
        val show = this.show

        // A video marked auth is held back until login succeeds, after which authenticate calls
        // this method again.
        if (video.auth && !authMgr.isAuthenticated) {
            authenticate(video)
        } else if (show != null) {
            val title = show.title.lowercase()
            // Removes only spaces, so "The Big Show" becomes the path "shows/thebigshow".
            val path = "shows/" + Regex(" ").replace(title, "")

            router.open(VideoRoute()
                    .setVideo(video)
                    .setVideos(videos)
                    .setReferrer(Referrer(path, "shows", title)))
        }
    }

    private fun onAuthStateChanged(event: AuthNChangedEvent) {
        uiShow.refresh()
    }

    private fun onShowLoaded(show: Show) {
        this.show = show

        // The flattened video list is kept so later taps and onResume use the same merged list.
        this.videos = VideoMementoUtil.mixinVideoHistory(ShowUtil.flattenVideos(show), videoHistory)

        uiShow.setData(show, ShowUtil.getTVRatingImageURL(show, appData.utils.tvRatings), authMgr)

        // Swaps the status view for the page content.
        uiStatus.remove()
        addView(uiShow)

        // Needed because the page may already be resumed: onResume's trackPage found no show then
        // and sent nothing.
        trackPage()
    }

    private fun trackPage() {
        // Sends a page view only while resumed and only once a show is held, with the same path
        // rule as launchVideos.
        if (lifecycleState === LifecycleState.RESUMED) {
            val show = this.show

            if (show !== null) {
                val title = show.title.lowercase()
                val path = "shows/" + Regex(" ").replace(title, "")

                trackingMgr.track(PageViewedTrack(path, "shows", title, title))
            }
        }
    }
}
