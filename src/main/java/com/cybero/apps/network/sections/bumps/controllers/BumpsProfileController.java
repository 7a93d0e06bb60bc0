/*
 * Fragment that shows the signed-in member's bump profile and asks for sign-in first when no valid
 * user is stored. onCreateView builds the profile view once and reuses it whenever the view is
 * recreated. onResume then checks the stored user, loads the profile by user name or opens the
 * sign-in dialog, and records a page view. Lifecycle states are forwarded to the profile view
 * whenever it exists.
 */
package com.cybero.apps.network.sections.bumps.controllers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.memberservices.ui.UIAuthDialog;
import com.cybero.apps.network.sections.bumps.ui.profile.UIBumpProfile;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.routing.Router;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.io.UserCookie;

public class BumpsProfileController extends BaseFragment
{

	@Inject
	protected Router		 	 	m_router;

	@Inject
	protected Bus		 	 	 	m_dispatcher;
	
	@Inject
	protected TrackingManager 	 	m_trackingMgr;
	
	@Inject
	protected Model 			 	m_model;
	
	/**
	 * Created on the first onCreateView and kept for the fragment's lifetime, so it is null until
	 * then.
	 */
	protected UIBumpProfile 	 	m_uiBumps;
	
	public static BumpsProfileController newInstance()
	{
		return new BumpsProfileController();
	}

	
	/* LIFE CYCLE */

	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_value)
	{
		super.setLifeCycleState(p_value);

		// A lifecycle change can arrive before onCreateView has built the view, hence the null
		// check.
		if (m_uiBumps != null)
		{
			m_uiBumps.setLifeCycleState(p_value);
		}
	}
	
	
	/* HELPERS */
	
	protected void checkState()
	{
		
		final User user = UserCookie.get(getActivity());
		
		if (user != null && user.auth.isValid())
		{
			this.m_uiBumps.load(user.name);
		}
		else
		{
			// A one-element array lets the two anonymous handlers share a mutable flag: the auth
			// handler sets it and the dismiss listener reads it to tell a successful sign-in from
			// a cancel.
			final boolean[] authenticated = new boolean[1];
			UIAuthDialog.create(this.getActivity(), 
					new AuthStateChangedHandler() {
						
						@Override
						public void onAuthStateChanged(boolean p_authenticated,
								User p_value) {
							
							authenticated[0] = p_authenticated;
							if (p_authenticated)
							{
								BumpsProfileController.this.m_uiBumps.load(p_value.name);
							}
						}
					},
					new DialogInterface.OnDismissListener() { 
						
						@Override 
						public void onDismiss(DialogInterface dialog)
						{
							// A dismissal without a successful sign-in reopens the "bumps" route
							// with the back stack fully cleared.
							if (authenticated[0])
							{
								return;
							}
							Bundle options = new Bundle();						
							options.putBoolean("clearStackCompletely", true);
							
							BumpsProfileController.this.m_router.open("bumps", options);
						}
					}).show();
		}
	}
	
	
	/* SYSTEM */
	
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
	{
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// The view is built and its ad placement loaded only once; later calls reuse the same
		// instance.
		if (m_uiBumps == null)
		{
			m_uiBumps = new UIBumpProfile(this.getActivity());
			m_uiBumps.loadAd(AdUtil.getPlacement(m_model, Section.BUMPS_PROFILE, false));
		}

		m_uiBumps.remove();

		return m_uiBumps;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		// Runs on every resume, so returning to the fragment re-checks the stored user and reloads
		// the profile.
		this.checkState();
		
		// The page path strips spaces from the label, so a profile label such as "My Profile"
		// gives "bumps/MyProfile".
		m_trackingMgr.track(new PageViewedTrack(Section.BUMPS.analyticsLabel(), 
				Section.BUMPS.analyticsLabel() + ":" + Section.BUMPS_PROFILE.analyticsLabel(),
				"bumps" + "/" + Section.BUMPS_PROFILE.analyticsLabel().replaceAll(" ", ""), "bumps"));
	}
}
