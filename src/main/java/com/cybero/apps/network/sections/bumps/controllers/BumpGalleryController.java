/*
 * Shows the bump gallery in one list view that holds a sorted list of bumps and a featured bump,
 * each loaded by its own service with its own load state. The view is built once, and both loads
 * start then; retry clicks and sort changes re-run the matching load. Choosing a bump reaches the
 * @Subscribe handler registered with the list view, which routes to the playlist with the list and
 * the selected index in a Bundle.
 */
package com.cybero.apps.network.sections.bumps.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.bumps.events.ViewBumpEvent;
import com.cybero.apps.network.sections.bumps.ui.gallery.UIBumpList;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.services.GetBumpsService;
import com.cybero.bumps.services.GetFeaturedBumpService;
import com.cybero.bumps.services.params.GetBumpsParams;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.data.ListResult;
import com.jalsator.delegates.ChangeHandler;
import com.jalsator.net.LoadState;
import com.jalsator.routing.Router;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

public class BumpGalleryController extends BaseFragment {

	@Inject protected GetBumpsService m_getBumpsService;
	@Inject protected GetFeaturedBumpService m_getBumpService;
	@Inject protected Model m_model;
	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;
	protected UIBumpList m_uiView;
	
	public static BumpGalleryController newInstance() {
		BumpGalleryController controller = new BumpGalleryController();
		return controller;
	}

	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_value) {
		super.setLifeCycleState(p_value);
		
		// The view is null until onCreateView has run, so states are forwarded only once it
		// exists.
		if (m_uiView != null) m_uiView.setLifeCycleState(p_value);
	}
	
	/**
	 * Each load starts at offset 0 with the view's current sort type and direction; a failure sets
	 * FAILED, and the bumps are set before LOADED is.
	 */
	protected void loadBumps() {
		m_uiView.setBumpsLoadState(LoadState.LOADING);
		
		GetBumpsParams params = new GetBumpsParams();
		params.offset = 0;
		params.sortDirection = m_uiView.getSortDirection();
		params.sortOn = m_uiView.getSortType();
		m_getBumpsService.send(params, new AsyncDataHandler() {
			@Override
			public void onFailed(Throwable p_error) {
				m_uiView.setBumpsLoadState(LoadState.FAILED);
			}
			@Override
			public void onSucceeded(Object p_data) {
				ListResult<Bump> result = (ListResult<Bump>)p_data;
				
				m_uiView.setBumps(result.items);
				m_uiView.setBumpsLoadState(LoadState.LOADED);
			}
		});
	}
	
	/**
	 * Any exception thrown while casting or setting the featured bump is discarded.
	 */
	protected void loadFeaturedBump() {
		m_uiView.setFeaturedLoadState(LoadState.LOADING);
		
		m_getBumpService.send(new AsyncDataHandler() {
			@Override
			public void onFailed(Throwable p_error) {
				m_uiView.setFeaturedLoadState(LoadState.FAILED);
			}
			@Override
			public void onSucceeded(Object p_response) {
				try {
					m_uiView.setFeaturedBump((Bump)p_response);
				} catch (Throwable e) {}
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// The view and its handlers are built and both loads fired only on first creation; later
		// view recreations reuse it.
		if (m_uiView == null) {
			m_uiView = new UIBumpList(getActivity());
			m_uiView.setAd(AdUtil.getPlacement(m_model, Section.BUMPS_GALLERY, false));
			m_uiView.setBumpsRetryOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadBumps();
				}
			});
			m_uiView.setBumpsSortChangeHandler(new ChangeHandler() {
				@Override
				public void onChanged(Object p_value) {
					loadBumps();
				}
			});
			m_uiView.setFeaturedRetryOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadFeaturedBump();
				}
			});
			m_uiView.registerListener(this);
			
			loadBumps();
			loadFeaturedBump();
		}
		
		// The reused view is detached with remove() before being handed back.
		m_uiView.remove();
		
		return m_uiView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The player is paused here and resumed in onResume, following the fragment.
		m_uiView.pausePlayer();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		m_uiView.resumePlayer();
		m_uiView.refresh();
		
		m_trackingMgr.track(new PageViewedTrack(
				Section.BUMPS.analyticsLabel(),
				Section.BUMPS.analyticsLabel()+":watch bumps",
				"bump/"+Section.BUMPS_GALLERY.analyticsLabel(),
				"bumps"
		));
	}

	@Subscribe
	public void onViewBumpRequested(ViewBumpEvent p_event) {
		// The "data" and "index" keys match those BumpPlaylistController reads.
		Bundle data = new Bundle();
		data.putParcelableArrayList("data", p_event.bumps);
		data.putInt("index", p_event.selectedIndex);
		m_router.open("bumps/playlist", data);
	}
	
}
