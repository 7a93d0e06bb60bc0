/*
 * Shows the details of one stream. Setting data clears the cached StreamInfo and calls load(),
 * which swaps a UILoadState spinner in for the UIStreamInfo list until GetStreamInfoService
 * succeeds or fails. A successful load passes the airing schedule to MarathonScheduleManager,
 * whose change events either redraw the list or fetch again. Tapping a video goes through
 * launchVideos, which signs the user in first when needed. onResume starts the auth listener and
 * schedule monitoring, and onStop stops both and disposes the pending request.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.info

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.tracks.ItemClickedTrack
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.StreamInfo
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.StreamInfoUtil
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services.GetStreamInfoService
import com.cybero.apps.network.routing.routes.VideoRoute
import com.cybero.apps.network.widgets.UILoadState
import com.cybero.schedule.data.MarathonAiring
import com.cybero.schedule.utils.MarathonScheduleManager
import com.cybero.streams.data.IStream
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.mementos.VideoMementoUtil
import com.jalsator.analytics.TrackingManager
import com.jalsator.data.events.DataChangedEvent
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent
import com.jalsator.intents.URLIntentFactory
import com.jalsator.ioc.Injection
import com.jalsator.net.LoadState
import com.jalsator.routing.Router
import com.jalsator.rx.NestedDisposable
import com.jalsator.widget.UIComponent
import com.valdano.tve.managers.AuthManager
import com.valdano.video.analytics.Referrer
import javax.inject.Inject

class StreamInfoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyle: Int = 0) : UIComponent(context, attrs, defStyle) {
	lateinit var uiInfo: UIStreamInfo
	private val scheduleMgr = MarathonScheduleManager()
	/**
	 * Holds the flattened videos of the last loaded info with watch history mixed in; onResume
	 * mixes the history in again.
	 */
	private var videos = ArrayList<Video>()
	lateinit var uiStatus: UILoadState
	private val disposable = NestedDisposable()

	/**
	 * Holds the last loaded result; while it is null, load() must fetch.
	 */
	private var info: StreamInfo? = null

	init {
		// Registered once, in the constructor; the cast assumes every DataChangedEvent from this
		// manager carries a list of airings.
		scheduleMgr.on(DataChangedEvent::class.java, this)
			.subscribe { onScheduleUpdated(it as DataChangedEvent<ArrayList<MarathonAiring>>) }
	}

	@Inject
	lateinit var authMgr: AuthManager
	private fun authenticate(pVideo: Video) {
		authMgr.login(context)
			.subscribe({
				// After a successful login, launchVideos runs again and checks auth again; the
				// error handler is empty, so a failed login opens nothing.
				if (pVideo != null) launchVideos(pVideo)
			}, { })

	}

	override fun init() {
		super.init()
		val ctx = context

		val ui = UIStreamInfo(ctx)
		// The injected managers must be set before the lambdas below or onResume use them.
		Injection.inject(ctx, this)
		ui.videoConsumer = { launchVideos(it) }
		ui.linkConsumer = { link ->
			trackingMgr.track(
				ItemClickedTrack(link, "streams/${data?.title ?: ""}", "streams", "chat"))
			URLIntentFactory.createAndStart(ctx, link, ctx.getString(
				R.string.app_site_base))
		}

		uiInfo = ui

		uiStatus = UILoadState(ctx)
		uiStatus.setTheme(UILoadState.Theme.BLACK)
		// After a failure, info is still null, so this retry fetches again with the spinner.
		uiStatus.setAction { load() }

		addView(ui)
	}

	@Inject
	lateinit var router: Router
	private fun launchVideos(pVideo: Video) {
		val data = this@StreamInfoController.data
		// If the video needs auth and the user is signed out, it goes to login; if there is no
		// data, nothing opens.
		if (pVideo.auth && !authMgr.isAuthenticated) authenticate(pVideo)
		else if (data != null) {
			router.open(VideoRoute()
				.setCollectionSlug(pVideo.collectionSlug)
				.setVideoSlug(pVideo.slug).setReferrer(Referrer(
					"shows/${data.slug}",
					"shows",
					data.title.lowercase())))
		}
	}

	@Inject
	lateinit var service: GetStreamInfoService
	@Inject
	lateinit var trackingMgr: TrackingManager

	private fun load(pRefresh: Boolean = false) {
		// A plain call does nothing once info is cached, so repeated resumes don't refetch; a
		// refresh call always fetches.
		if (pRefresh || info == null) {
			// A refresh leaves the list on screen and shows no spinner.
			if (!pRefresh) {
				uiInfo.remove()
				uiStatus.loadState = LoadState.LOADING
				addView(uiStatus)
			}
			// Kept in disposable so that onStop can cancel the request.
			disposable.disposable = service.execute(data).subscribe({
				uiStatus.remove()
				val schedule = it.schedule
				// A null schedule becomes an empty list.
				scheduleMgr.schedule = schedule ?: ArrayList()
				this@StreamInfoController.info = it
				videos = VideoMementoUtil.mixinVideoHistory(StreamInfoUtil.flattenVideos(it), videoHistory)
				uiInfo.authenticated = authMgr.isAuthenticated
				uiInfo.data = it
				// A refresh keeps the user's scroll position.
				if (!pRefresh) uiInfo.scrollToTop()
				addView(uiInfo)
			}, { uiStatus.loadState = LoadState.FAILED })
		}
	}

	override fun onResume() {
		super.onResume()
		// Calling off first stops repeated resumes from adding a second listener.
		authMgr.off(this)
		authMgr.on(AuthNChangedEvent::class.java, this)
			.subscribe { uiInfo.authenticated = it.authenticated }
		scheduleMgr.monitor = true
		VideoMementoUtil.mixinVideoHistory(videos, videoHistory)
		uiInfo.authenticated = authMgr.isAuthenticated
		uiInfo.refresh()
		load()
	}

	@Inject
	lateinit var videoHistory: VideoMementoManager

	// With more than two airings left the list is only redrawn, otherwise the info is fetched again
	private fun onScheduleUpdated(pEvent: DataChangedEvent<ArrayList<MarathonAiring>>) {
		// For example, three airings left only redraw the list, while two fetch again quietly
		// through the refresh path.
		if (pEvent.current.size > 2) uiInfo.refresh()
		else load(true)
	}

	override fun onStop() {
		super.onStop()
		authMgr.off(this)
		scheduleMgr.monitor = false
		// If a request is cut off here, info stays null, so the next onResume fetches again.
		disposable.dispose()
	}

	var data: IStream? = null
		set(value) {
			// Setting the same stream again does nothing; a new stream clears info so that load()
			// fetches with the spinner.
			if (value != field) {
				field = value
				info = null
				load()
			}
		}
}
