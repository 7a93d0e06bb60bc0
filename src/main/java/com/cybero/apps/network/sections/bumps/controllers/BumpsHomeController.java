/*
 * Shows the bumps landing screen, whose section clicks route to "bumps/" plus the section's route.
 * Profile is the only section that needs a valid stored user; without one, a login dialog opens
 * with this controller as its auth handler, and an authenticated callback then opens the profile
 * route.
 */
package com.cybero.apps.network.sections.bumps.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.memberservices.ui.UIAuthDialog;
import com.cybero.apps.network.sections.bumps.ui.home.UIHome;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.routing.Router;
import com.google.inject.Inject;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.io.UserCookie;

public class BumpsHomeController extends BaseFragment implements UIHome.OnSectionClickListener, AuthStateChangedHandler {

	protected UIHome m_uiHome;
	@Inject protected Model m_model;
	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;
	
	public static BumpsHomeController newInstance() {
		BumpsHomeController controller = new BumpsHomeController();
		return controller;
	}
	
	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_value) {
		super.setLifeCycleState(p_value);
		
		// The home view is null until onCreateView has run, so states are forwarded only once it
		// exists.
		if (m_uiHome != null) m_uiHome.setLifeCycleState(p_value);
	}
	
	@Override
	public void onAuthStateChanged(boolean p_authenticated, User p_value) {
		// Only a successful login acts; logout is ignored.
		if (p_authenticated) m_router.open("bumps/"+Section.BUMPS_PROFILE.route());
	}
	
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		if (m_uiHome == null) {
			m_uiHome = new UIHome(getActivity());
			m_uiHome.setSectionOnClickListener(this);
		}
		
		// The reused view is detached with remove() before being returned again.
		m_uiHome.remove();
		
		return m_uiHome;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The ad is reloaded and the page view tracked on every resume.
		m_uiHome.loadAd(AdUtil.getPlacement(m_model, Section.BUMPS_HOME, true));
		m_trackingMgr.track(new PageViewedTrack(
			Section.BUMPS.analyticsLabel(),
			Section.BUMPS_HOME.analyticsLabel(),
			"bump",
			"bumps"
		));
	}
	
	@Override
	public void onSectionClicked(Section p_section) {
		Context ctx = getActivity();
		User user = UserCookie.get(ctx);
		// For example, profile with no stored user shows the dialog, while any other section opens
		// at once whether or not anyone is logged in.
		if (p_section == Section.BUMPS_PROFILE && (user == null || !user.auth.isValid())) {
			UIAuthDialog.create(ctx, this).show();
		} else {
			m_router.open("bumps/"+p_section.route());
		}
	}
}
