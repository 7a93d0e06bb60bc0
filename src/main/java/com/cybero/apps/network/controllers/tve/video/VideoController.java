/*
 * Plays one video in an embedded player with a details panel. The video comes either directly or
 * from a route naming a show and a video slug. For a route it fetches the show, flattens its
 * videos into a playlist, merges saved viewing history, picks the video and an optional start
 * time, then starts playback. m_video follows the player's current playlist item and drives the
 * details panel, the provider badge and page-view tracking.
 */
package com.cybero.apps.network.controllers.tve.video;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoDetails;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoSplitLayout;
import com.cybero.apps.network.routing.routes.ShowRoute;
import com.cybero.apps.network.routing.routes.VideoRoute;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.shows.services.GetShowService;
import com.cybero.shows.utils.ShowUtil;
import com.cybero.videos.data.Video;
import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.mementos.VideoMementoUtil;
import com.cybero.videos.playlist.VideoPlaylistItemChanged;
import com.cybero.videos.utils.VideoUtil;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.analytics.common.tracks.ProfileTrack;
import com.jalsator.app.LifecycleState;
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.net.LoadState;
import com.jalsator.routing.Router;
import com.jalsator.utils.ConnectivityUtil;
import com.jalsator.utils.InflateUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIProvider;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.analytics.Referrer;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoController extends UIComponent implements IDestroyable {
	@Inject
	protected AuthManager m_authManager;
	@Inject
	protected AppData m_appData;
	@Inject
	protected Router m_router;
	@Inject
	protected TrackingManager m_trackingMgr;
	@Inject
	protected VideoMementoManager m_mementoMgr;
	@Inject
	protected GetShowService m_showService;

	protected UIVideoPlayer m_uiPlayer;
	protected UILoadState m_uiStatus;
	protected VideoRoute m_route;
	protected UIVideoSplitLayout m_uiViewer;
	protected UIVideoDetails m_uiDetails;
	protected Video m_video;
	protected UIProvider m_uiProvider;
	protected com.valdano.android.adobe.Provider m_provider;
	protected View m_uiContent;

	public VideoController(Context context) {
		super(context);
	}

	public void setMoreVisible(boolean isVisible) {
		m_uiDetails.setMoreVisible(isVisible);
	}

	@Override
	public void destroy() {
		super.destroy();
		if (m_uiPlayer != null) {
			m_uiPlayer.destroy();
		}
	}

	/**
	 * A null playlist becomes a one-item list holding only the video. Removing the status view
	 * here also makes this the success path of load(VideoRoute).
	 */
	public void load(Video video, ArrayList<Video> playlist, Referrer referrer) {
		if (playlist == null) {
			playlist = new ArrayList<>();
			playlist.add(video);
		}

		m_video = video;
		m_uiStatus.remove();

		m_uiPlayer.setReferrer(referrer);
		m_uiPlayer.load(video, playlist);
	}

	/**
	 * Shows the loading state and closes the current player before the fetch, so the previous
	 * video is closed even if the fetch later fails.
	 */
	public void load(VideoRoute route) {
		m_route = route;
		m_uiStatus.setLoadState(LoadState.LOADING);
		addView(m_uiStatus);

		m_uiPlayer.close();
		m_uiPlayer.setReferrer(route.getReferrer());

		m_trackingMgr.track(new ProfileTrack("apiLoadVideoMetadata", ProfileTrack.State.STARTED));
		m_showService.execute(route.getCollectionSlug())
		.subscribe(show -> {
			// The video slug is searched across the whole flattened show. An unknown slug falls
			// back to the first video, and only an empty show fails.
			ArrayList<Video> playlist = ShowUtil.flattenVideos(show);
			VideoMementoUtil.mixinVideoHistory(playlist, m_mementoMgr);

			Video video = VideoUtil.getBySlug(route.getVideoSlug(), playlist);
			if (video == null && playlist.size() > 0) video = playlist.get(0);
			if (video == null) {
				m_trackingMgr.track(new ProfileTrack("apiLoadVideoMetadata", ProfileTrack.State.FAILED));
				m_uiStatus.setLoadState(LoadState.FAILED);
				m_uiStatus.setText(R.string.common_error_generic);
				return;
			}

			if (route.hasTime()) {
				// Clamps the route time to the range 0 to duration and truncates it toward zero.
				// With duration 120, time 150 gives 120, -5 gives 0 and 42.9 gives 42. A missing
				// duration clamps every time to 0.
				double videoDuration = video.getDuration() == null ? 0 : video.getDuration().doubleValue();
				video.setLastViewedTime((int)Math.max(0, Math.min(videoDuration, route.getTime())));
			}

			m_trackingMgr.track(new ProfileTrack("apiLoadVideoMetadata", ProfileTrack.State.ENDED));

			load(video, playlist, route.getReferrer());
			trackPage();
		}, e -> {
			m_trackingMgr.track(new ProfileTrack("apiLoadVideoMetadata", ProfileTrack.State.FAILED));
			m_uiStatus.setLoadState(LoadState.FAILED);
			// The error text depends on connectivity at failure time: generic when connected, and
			// a connection error when offline.
			m_uiStatus.setText(ConnectivityUtil.isConnected(getContext()) ? R.string.common_error_generic : R.string.common_error_connection);
		});
	}

	/**
	 * The provider badge is shown only when the current video requires auth and the user is
	 * authorized. The provider itself is stored in every case.
	 */
	public void setAuthState(boolean isAuthorized, com.valdano.android.adobe.Provider provider) {
		m_provider = provider;

		if (m_video != null && m_video.getAuth() && isAuthorized) {
			m_uiProvider.setData(m_provider);
			m_uiProvider.setVisibility(View.VISIBLE);
			m_uiProvider.setTransparency(true);
		} else {
			m_uiProvider.setData(null);
			m_uiProvider.setVisibility(View.GONE);
		}
		m_uiViewer.update();
	}

	@Override
	protected void init() {
		super.init();
		Context context = getContext();
		m_uiContent = InflateUtil.inflate(context, R.layout.tve_video_controller, null, false);
		// Injection runs after inflation but before any injected field is read below.
		Injection.inject(context, this);

		m_uiDetails = (UIVideoDetails) m_uiContent.findViewById(R.id.details);
		// Does nothing until a video is known; otherwise it opens the route for that video's show.
		m_uiDetails.setMoreAction(() -> {
			if (m_video != null) {
				m_router.open(new ShowRoute().setSlug(m_video.getCollectionSlug()));
			}
		});

		m_uiPlayer = new UIVideoPlayer(context);
		// Closing the player acts like the system back button on the hosting activity.
		m_uiPlayer.setCloseAction(() -> m_appData.getActivity().onBackPressed());
		m_uiPlayer.setActivity(m_appData.getActivity());
		m_uiPlayer.setMode(UIVideoPlayer.Mode.EMBEDDED);
		// Besides load, playlist changes inside the player are the only path that updates m_video.
		m_uiPlayer.on(VideoPlaylistItemChanged.class, this).subscribe(this::onVideoPlaylistSelectionChanged);

		m_uiStatus = new UILoadState(context);
		m_uiStatus.setTheme(UILoadState.Theme.BLACK);
		// Retry repeats the last route load.
		m_uiStatus.setAction(() -> load(m_route));

		m_uiViewer = (UIVideoSplitLayout) m_uiContent.findViewById(R.id.viewer);
		m_uiViewer.setPlayer(m_uiPlayer);

		addView(m_uiViewer);
		addView(m_uiStatus);

		m_provider = m_authManager.getSelectedProvider();
		m_uiProvider = (UIProvider) findViewById(R.id.provider_container);
	}

	protected void trackPage() {
		// Skips tracking unless a video is set and the component is resumed. Calls made while
		// paused by load or by playlist changes send nothing, and onResume tracks later instead.
		if (m_video == null || getLifecycleState() != LifecycleState.RESUMED) return;

		String collectionTitle = m_video.getCollectionTitle().toLowerCase();
		// Spaces are stripped from the lowercased titles, so collection My Show and title Pilot
		// Episode give shows/myshow/pilotepisode. The collection title keeps its spaces in the
		// other fields.
		String url = "shows/" + collectionTitle.replaceAll(" ", "") + "/" + m_video.getTitle().toLowerCase().replaceAll(" ", "");
		m_trackingMgr.track(new PageViewedTrack(url, "shows", collectionTitle, collectionTitle));
	}

	protected void onAuthStateChanged(AuthNChangedEvent event) {
		setAuthState(m_authManager.isAuthenticated(), m_authManager.getSelectedProvider());
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_authManager.off(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_authManager.on(AuthNChangedEvent.class, this).subscribe(this::onAuthStateChanged);
		trackPage();
	}

	protected void onVideoPlaylistSelectionChanged(VideoPlaylistItemChanged event) {
		m_video = event.getVideo();
		m_uiDetails.setData(event.getVideo());
		// The badge depends on the new video's auth flag, so it is recomputed on every playlist
		// change.
		setAuthState(m_authManager.isAuthenticated(), m_authManager.getSelectedProvider());
		trackPage();
	}
}
