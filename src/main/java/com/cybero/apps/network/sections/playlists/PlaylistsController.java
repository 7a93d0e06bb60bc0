/*
 * Runs the playlists section: it fetches the list of playlist collections, shows a loading, retry
 * or empty message while it waits, and then swaps in a UIPlaylistViewer. Picking a collection in
 * the viewer calls back into loadPlaylist, which passes the ID on to the viewer only after the
 * collections exist. Until then the m_invalidPlaylistID flag holds the request. The first playlist
 * shown is the deep-link ID from saved state or arguments, or else the configured default.
 */
package com.cybero.apps.network.sections.playlists;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.playlists.delegates.PlaylistCollectionSelectedHandler;
import com.cybero.playlists.services.GetPlaylistCollectionsService;
import com.cybero.playlists.services.GetPlaylistService;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.valdano.tve.AuthManager;

import java.util.ArrayList;

public class PlaylistsController extends BaseFragment {

	@Inject
	protected Model m_model;

    @Inject
    protected AuthManager m_authMgr;

	@Inject
	protected GetPlaylistCollectionsService m_collectionsService;

	@Inject
	protected GetPlaylistService m_playlistService;

	@Inject
	protected TrackingManager m_trackingMgr;

	protected ArrayList<VideoCollection> m_playlistCollections;
	protected String m_playlistDeeplinkID;
	protected boolean m_invalidPlaylistID;
    protected String m_playlistID;

	protected UIComponent m_uiContainer;
	protected UIPlaylistViewer m_uiViewer;
	protected UIMessage m_uiStatus;

    public static PlaylistsController newInstance()
    {
        return new PlaylistsController();
    }

    /**
     * Stores the ID under "playlistID", the same key onCreateView reads back into
     * m_playlistDeeplinkID.
     */
    public static PlaylistsController newInstance(String p_playlistID)
    {
        PlaylistsController f = new PlaylistsController();

        Bundle args = new Bundle();
        args.putString("playlistID", p_playlistID);
        f.setArguments(args);

        return f;
    }

    /**
     * The ID comparison ignores case, so loadPlaylist("abc") while "ABC" is current does nothing
     * and does not stop the running video. A different ID marks the load pending and stops
     * playback. doPlaylistLoad then sends it on if the collections are already loaded.
     */
    public void loadPlaylist(String p_playlistID)
	{
		if (m_playlistID == null || !p_playlistID.equalsIgnoreCase(m_playlistID))
		{
			m_invalidPlaylistID = true;
			m_playlistID = p_playlistID;

            if (m_uiViewer != null)
            {
                m_uiViewer.stopVideo();
            }

            doPlaylistLoad();
		}
	}

	/**
	 * Only the status message is added to the container here. The viewer is added in
	 * onCollectionsLoaded once data exists, though it is created now so the handler and lifecycle
	 * calls have a target.
	 */
	protected void init()
	{
		Context ctx = getActivity();

		m_uiViewer = new UIPlaylistViewer(ctx);
		m_uiViewer.setPlaylistCollectionSelectedHandler(new PlaylistCollectionSelectedHandler() {

            @Override
            public void onPlaylistCollectionSelected(VideoCollection p_value) {
				loadPlaylist(p_value.ID);
			}

		});

		m_uiStatus = new UIMessage(ctx);
		// The status view's button is the retry action shown after a failed fetch, so pressing it
		// simply repeats the collections request.
		m_uiStatus.setButtonClickedHandler(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loadCollections();
			}

		});

		m_uiContainer = new UIComponent(ctx);
		m_uiContainer.addView(m_uiStatus);
	}

	/**
	 * Sends the pending ID to the viewer only once m_playlistCollections is set, because the
	 * viewer has no playlist service until onCollectionsLoaded configures it. Otherwise the flag
	 * stays true and the request waits.
	 */
	protected void doPlaylistLoad()
	{
		if (m_invalidPlaylistID && m_playlistCollections != null)
		{
			m_invalidPlaylistID = false;

            m_uiViewer.loadPlaylist(m_playlistID);
        }
	}

	/**
	 * The handler passes itself to onCollectionsLoaded, which reads its succeeded flag and data.
	 */
	protected void loadCollections()
	{
        m_uiStatus.showLoading();

        m_collectionsService.send(new AsyncDataHandler() {

            @Override
            public void onFinished() {
                onCollectionsLoaded(this);
            }

        });
	}

	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_state)
	{
        super.setLifeCycleState(p_state);

        // The viewer is null until init has run, so early state changes are not forwarded.
        if (m_uiViewer != null)
        {
            m_uiViewer.setLifeCycleState(p_state);
        }
	}

	@Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
    {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);

        // Saved state wins only if it actually holds the key. Otherwise the fragment arguments are
        // used, and with neither an empty Bundle makes the deep-link ID null.
        Bundle bundle = p_savedInstanceState != null && p_savedInstanceState.containsKey("playlistID") ? p_savedInstanceState : (getArguments() == null ? new Bundle() : getArguments());
        m_playlistDeeplinkID = bundle.getString("playlistID");

        // The container is reused when the view is recreated, so init and the first collections
        // fetch happen only once per fragment instance.
        if (m_uiContainer == null) {
			init();
			loadCollections();
		}

		m_uiContainer.remove();
		return m_uiContainer;
    }

	protected void onCollectionsLoaded(AsyncDataHandler p_dataHandler)
	{
		// A missing result or a failure shows the retry button, while a successful but empty list
		// shows a plain message with no retry.
		if (p_dataHandler.succeeded && p_dataHandler.data != null)
		{
            ArrayList<VideoCollection> data = (ArrayList<VideoCollection>)p_dataHandler.data;

            if (data.size() == 0)
            {
                m_uiStatus.showMessage("no results found");
            }
            else
            {
                m_playlistCollections = data;

                // Configuring the viewer sets its playlist service, which doPlaylistLoad needs
                // before it can send anything.
                m_uiViewer.configure(getActivity(), m_authMgr, m_model.config.video.cvp, m_playlistService);
                m_uiViewer.setData(data);

                m_uiStatus.remove();
                m_uiContainer.addView(m_uiViewer);

                // A deep-link ID, when present, replaces the configured default playlist for this
                // first load.
                loadPlaylist(m_playlistDeeplinkID == null ? m_model.config.playlist.defaultID : m_playlistDeeplinkID);
            }
		}
		else
		{
			m_uiStatus.showRetry();
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the section locks the activity to portrait, and onResume lifts the lock again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();
        m_trackingMgr.track(new PageViewedTrack(Section.PLAYLISTS.analyticsLabel(), "home", Section.PLAYLISTS.analyticsLabel()));
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        m_uiViewer.update();
    }

}
