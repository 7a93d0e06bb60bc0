/*
 * A fragment that shows live channels as a channel list beside an embedded video player. The first
 * view creation builds the UI and requests the channel guide. When channels arrive, it fills the
 * list and loads either the deeplinked broadcast ID or the first channel. A choice goes through
 * loadBroadcast, which records a pending ID, and doBroadcastLoad, which resolves it only once
 * m_channels is set. Until the data loads, the container holds only the status message, which
 * offers a retry on failure.
 */
package com.cybero.apps.network.sections.broadcasts;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.broadcasts.list.UIBroadcastList;
import com.cybero.apps.network.video.ui.UIVideoPlayer;
import com.cybero.apps.network.video.ui.UIVideoSplitLayout;
import com.cybero.broadcasts.data.Channel;
import com.cybero.broadcasts.data.ChannelGuide;
import com.cybero.broadcasts.data.utils.ChannelUtil;
import com.cybero.broadcasts.services.GetChannelGuideService;
import com.cybero.broadcasts.utils.SimulcastManager;
import com.cybero.videos.data.Video;
import com.cybero.videos.delegates.VideoSelectedHandler;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;
import com.valdano.tve.AuthManager;
import com.valdano.tve.AuthStateEvent;
import com.valdano.video.analytics.Referrer;

import java.util.ArrayList;

public class BroadcastsController extends BaseFragment
{
	public static BroadcastsController newInstance()
	{
		return new BroadcastsController();
	}

	/**
	 * The ID is stored under "broadcastID", the same key onCreateView reads back into
	 * m_broadcastDeeplinkID.
	 */
	public static BroadcastsController newInstance(String p_playlistID)
	{
		BroadcastsController f = new BroadcastsController();

		Bundle args = new Bundle();
		args.putString("broadcastID", p_playlistID);
		f.setArguments(args);

		return f;
	}

	@Inject protected AuthManager m_authMgr;
	@Inject protected SimulcastManager m_simulcastMgr;
	@Inject protected GetChannelGuideService m_service;

	@Inject protected Model m_model;
	@Inject protected TrackingManager m_trackingMgr;

	protected UIBroadcastList m_uiBroadcasts;
	protected UIVideoPlayer m_uiPlayer;
	protected UIVideoSplitLayout m_uiViewer;

	protected UIComponent m_uiContainer;
	protected UIMessage m_uiStatus;
	protected ArrayList<Channel> m_channels;
	/**
	 * Comes from saved state or arguments. When null, the first channel in the guide is loaded
	 * instead.
	 */
	protected String m_broadcastDeeplinkID;
	protected String m_broadcastID;
	/**
	 * True while m_broadcastID has been set but not yet matched against the channel list and
	 * loaded into the player.
	 */
	protected boolean m_invalidBroadcastID;

	public void loadBroadcast(String p_broadcastID)
	{
		// Selecting the current ID again (ignoring case) does nothing, so the player is not
		// stopped and reloaded.
		if (m_broadcastID == null || !p_broadcastID.equalsIgnoreCase(m_broadcastID))
		{
			m_invalidBroadcastID = true;
			// The literal "simulcast" is replaced by the ID the simulcast manager returns as
			// closest available.
			m_broadcastID = (p_broadcastID.equalsIgnoreCase("simulcast") ?
					m_simulcastMgr.getClosestAvailableID() : p_broadcastID);

			// The player is stopped before the load, so a pending ID leaves it stopped until
			// channels are present.
			if (m_uiPlayer != null) m_uiPlayer.stop();
			doBroadcastLoad();
		}
	}

	protected void doBroadcastLoad()
	{
		// Before the guide arrives m_channels is null, so the ID stays pending and the invalid
		// flag stays set.
		if (m_invalidBroadcastID && m_channels != null)
		{
			Channel c = ChannelUtil.getDeeplinkedChannel(m_broadcastID, m_channels);
			m_invalidBroadcastID = false;
			// The stored ID becomes the resolved channel's ID, so list selection and player use
			// that exact value.
			m_broadcastID = c.ID;
			m_uiBroadcasts.setSelectedID(m_broadcastID);
			m_uiPlayer.load(ChannelUtil.getChannelVideo(m_broadcastID, m_channels));
		}
	}

	/**
	 * Builds views only. Apart from the status message, nothing goes into the container until
	 * onChannelsLoaded adds the viewer.
	 */
	protected void init()
	{
		Activity ctx = getActivity();

		m_uiBroadcasts = new UIBroadcastList(ctx);
		m_uiBroadcasts.setVideoSelectedHandler(new VideoSelectedHandler()
		{
			public void onVideoSelected(Video p_video)
			{
				loadBroadcast(p_video.ID);
			}
		});

		m_uiPlayer = new UIVideoPlayer(ctx);
		m_uiPlayer.setAllowSimulcastManagement(true);
		m_uiPlayer.setMode(UIVideoPlayer.Mode.EMBEDDED);
		m_uiPlayer.setReferrer(
				new Referrer(Section.ASLIVE.analyticsLabel(), Section.ASLIVE.analyticsLabel(), "home"));

		m_uiStatus = new UIMessage(ctx);
		m_uiStatus.setButtonClickedHandler(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The retry button re-sends the guide request and shows the loading state again.
				loadData();
			}
		});

		m_uiContainer = new UIComponent(ctx);
		m_uiContainer.addView(m_uiStatus);

		m_uiViewer = new UIVideoSplitLayout(ctx, R.layout.broadcasts_viewer);
		m_uiViewer.setViews(m_uiBroadcasts, m_uiPlayer);
	}

	protected void loadData()
	{
		m_uiStatus.showLoading();
		// The handler passes itself to onChannelsLoaded, which reads its succeeded and data
		// fields.
		m_service.send(new AsyncDataHandler()
		{
			public void onFinished()
			{
				onChannelsLoaded(this);
			}
		});
	}

	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_state)
	{
		super.setLifeCycleState(p_state);
		// The player is null until init runs, so the state is forwarded only after it exists.
		if (m_uiPlayer != null) m_uiPlayer.setLifeCycleState(p_state);
	}

	@SuppressWarnings("unchecked")
	protected void onChannelsLoaded(AsyncDataHandler p_dataHandler)
	{
		// A failed request or a missing result offers retry. An empty channel list shows a message
		// instead.
		if (!p_dataHandler.succeeded || p_dataHandler.data == null) m_uiStatus.showRetry();
		else
		{
			ChannelGuide data = (ChannelGuide)p_dataHandler.data;
			ArrayList<Channel> array = m_channels = data.channels;
			if (array.size() == 0) m_uiStatus.showMessage("no results found");
			else
			{
				// The player is configured before loadBroadcast hands it a video.
				m_uiPlayer.configure(getActivity(), m_authMgr, m_model.config.video.cvp);
				m_uiStatus.remove();
				m_uiBroadcasts.setData(array);
				// The deeplink ID wins over the first channel's ID.
				loadBroadcast(m_broadcastDeeplinkID == null ? array.get(0).ID : m_broadcastDeeplinkID);
				m_uiContainer.addView(m_uiViewer);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater p_inflater,
							 ViewGroup p_container,
							 Bundle p_savedInstanceState)
	{
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);

		// Saved state holding the ID comes first, then arguments, then an empty bundle, so the
		// deeplink ID may be null.
		Bundle args = (p_savedInstanceState == null || !p_savedInstanceState.containsKey("broadcastID") ? (
				getArguments() == null ? new Bundle() : getArguments()) : p_savedInstanceState);
		m_broadcastDeeplinkID = args.getString("broadcastID");

		// m_uiContainer outlives view recreation, so init and loadData run once per fragment
		// instance. Later calls reuse the built views.
		if (m_uiContainer == null)
		{
			init();
			loadData();
		}

		m_uiContainer.remove();
		return m_uiContainer;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		m_authMgr.removeListener(this);
		// Portrait is forced while paused, and onResume releases it to unspecified.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The listener is added here and removed in onPause, tying auth updates to the resumed
		// state.
		m_authMgr.addListener(this);
		m_trackingMgr.track(new PageViewedTrack(
				Section.ASLIVE.analyticsLabel(), "home", Section.ASLIVE.analyticsLabel()));

		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		// Auth state is refreshed on resume, since it is not updated while the listener is
		// removed.
		m_uiBroadcasts.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
		m_uiPlayer.update();
		m_uiViewer.update();
	}

//	EVENT HANDLERS

	@Subscribe
	public void onAuthStateChanged(AuthStateEvent p_event)
	{
		// The event's contents are ignored, and the current state is read from the manager.
		m_uiBroadcasts.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
	}
}
