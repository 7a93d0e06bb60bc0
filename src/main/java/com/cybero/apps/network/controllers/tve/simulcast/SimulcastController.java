/*
 * Fetches the list of simulcast streams and shows a load-state view while the fetch runs. On
 * success it hands the streams to a UISimulcast child and adds that child. A requested video ID
 * may arrive before or after loading; it is stored and applied once streams exist. Between
 * onResume and onPause the controller listens for authentication changes and pushes the current
 * auth state and provider into the child.
 */
package com.cybero.apps.network.controllers.tve.simulcast;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.simulcast.data.Simulcast;
import com.cybero.simulcast.services.GetSimulcastManifestService;
import com.cybero.simulcast.utils.SimulcastManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.analytics.common.tracks.ProfileTrack;
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.net.LoadState;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.valdano.tve.managers.AuthManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class SimulcastController extends UIComponent implements IDestroyable {
	@Inject
	protected AppData m_appData;
	@Inject
	protected AuthManager m_authMgr;
	@Inject
	protected Router m_router;
	@Inject
	protected GetSimulcastManifestService m_service;
	@Inject
	protected SimulcastManager m_simulcastMgr;
	@Inject
	protected TrackingManager m_trackingMgr;

	protected UISimulcast m_uiSimulcast;
	protected String m_videoID;
	/**
	 * Set true only after a non-empty stream list arrives, and decides whether load forwards
	 * immediately.
	 */
	protected boolean m_videosLoaded;
	protected UILoadState m_uiStatus;

	public SimulcastController(Context context) {
		super(context);
	}

	@Override
	public void destroy() {
		super.destroy();

		if (m_uiSimulcast != null) {
			m_uiSimulcast.destroy();
		}
	}

	/**
	 * Before streams load this only records the ID, which onVideosLoaded picks up later; after
	 * that it forwards straight to the child.
	 */
	public void load(String videoID) {
		m_videoID = videoID;

		if (m_videosLoaded) {
			m_uiSimulcast.load(m_videoID);
		}
	}

	@Override
	protected void init() {
		super.init();
		Context context = getContext();
		Injection.inject(getContext(), this);

		m_uiSimulcast = new UISimulcast(context);
		m_uiSimulcast.setInactivity(m_appData.getVideo().inactivity);

		m_uiStatus = new UILoadState(context);
		// Retry on the status view reruns the whole fetch.
		m_uiStatus.setAction(this::loadData);
		addView(m_uiStatus);

		loadData();
	}

	protected void loadData() {
		m_uiStatus.setLoadState(LoadState.LOADING);
		m_trackingMgr.track(new ProfileTrack("apiLoadSimulcast", ProfileTrack.State.STARTED));

		// On success it reports the profiling end before handing off the data. On failure it marks
		// the status as failed and shows the retry action.
		m_service.execute()
		.subscribe(data -> {
			m_trackingMgr.track(new ProfileTrack("apiLoadSimulcast", ProfileTrack.State.ENDED));
			onVideosLoaded(data);
		}, e -> {
			m_trackingMgr.track(new ProfileTrack("apiLoadSimulcast", ProfileTrack.State.FAILED));
			m_uiStatus.setLoadState(LoadState.FAILED);
			m_uiStatus.setActionVisible(true);}
		);
	}

	protected void onAuthStateChanged(AuthNChangedEvent event) {
		m_uiSimulcast.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the subscription registered under this in onResume.
		m_authMgr.off(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_authMgr.on(AuthNChangedEvent.class, this).subscribe(this::onAuthStateChanged);
		m_trackingMgr.track(new PageViewedTrack("simulcast", "simulcast", ""));
		// Applies the current state right away, since changes made while paused were not received.
		m_uiSimulcast.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
	}

	protected void onVideosLoaded(ArrayList<Simulcast> data) {
		// An empty list is shown as a no-results message with the retry action hidden, unlike a
		// network failure, which shows retry.
		if (data.size() == 0) {
			m_uiStatus.setLoadState(LoadState.FAILED);
			m_uiStatus.setTheme(UILoadState.Theme.BLACK);
			m_uiStatus.setActionVisible(false);
			m_uiStatus.setText(R.string.common_noresults);
		} else {
			// The flag must be set before the load call below, otherwise load would only store the
			// ID and the child would receive none.
			m_videosLoaded = true;
			m_uiStatus.setVisibility(View.GONE);
			m_uiSimulcast.setActivity(m_appData.getActivity());
			m_uiSimulcast.setStreams(data);
			// With no requested ID, the ID of the closest available block is used instead.
			load(m_videoID == null ? m_simulcastMgr.getClosestAvailableBlock().ID : m_videoID);
			addView(m_uiSimulcast);
		}
	}
}
