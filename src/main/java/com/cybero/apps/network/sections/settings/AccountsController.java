/*
 * Shows the signed-in state of two separate accounts and toggles each one on tap: a
 * member-services user read from a stored cookie, and a TVE session held by AuthManager. The
 * layout is inflated once, kept in m_uiContainer, and reattached each time the fragment's view is
 * recreated. onResume registers with the event bus and redraws both buttons, and onPause
 * unregisters, so AuthStateChangedEvent only reaches this fragment while it is resumed.
 * Member-services sign-out posts that event to trigger its redraw, while TVE sign-in and sign-out
 * redraw from AuthManager's completion callbacks.
 */
package com.cybero.apps.network.sections.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.TVELogoutTrack;
import com.cybero.apps.network.memberservices.ui.UIAuthDialog;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.widget.UIText;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.events.AuthStateChangedEvent;
import com.valdano.memberservices.io.UserCookie;
import com.valdano.tve.AuthLoginHandler;
import com.valdano.tve.AuthLogoutHandler;
import com.valdano.tve.AuthManager;

public class AccountsController extends BaseFragment {
	@Inject protected AuthManager m_authMgr;
	/**
	 * This fragment both posts AuthStateChangedEvent on member-services sign-out and subscribes to
	 * it, but only between onResume and onPause.
	 */
	@Inject protected Bus m_dispatcher;
	@Inject protected TrackingManager m_trackingMgr;
	
	/**
	 * Root of the inflated layout, kept across view recreation; it stays null until the first
	 * onCreateView calls init.
	 */
	protected ViewGroup			m_uiContainer;
	protected View 				m_uiMemberServicesBtn;
	protected View 				m_uiTVEBtn;
	protected UIText			m_uiMemberServicesTxt;
	protected UIText 			m_uiTveTxt;

	public static AccountsController newInstance () {
		return new AccountsController();
	}
	
	/**
	 * A user counts as signed in only when a cookie exists and its auth is valid; the button is
	 * then selected and labelled sign out, otherwise unselected and labelled sign in. init must
	 * have run first.
	 */
	protected void drawBumpbuilderAuthStatus () {
		User user = UserCookie.get(this.getActivity());		
		
		if(user != null && user.auth.isValid()) {
			m_uiMemberServicesTxt.setText(this.getActivity().getString(R.string.sign_out_caps));
			m_uiMemberServicesBtn.setSelected(true);
		}
		else {
			m_uiMemberServicesTxt.setText(this.getActivity().getString(R.string.sign_in_caps));
			m_uiMemberServicesBtn.setSelected(false);
		}
	}
	
	/**
	 * Same rendering as the member-services button, but the state comes from AuthManager; it is
	 * called from onResume and from the login and logout callbacks.
	 */
	protected void drawTVEAuthStatus () {
		if (m_authMgr.isAuthenticated()) {
			m_uiTveTxt.setText(this.getActivity().getString(R.string.sign_out_caps));
			m_uiTVEBtn.setSelected(true);
		} 
		else {
			m_uiTveTxt.setText(this.getActivity().getString(R.string.sign_in_caps));
			m_uiTVEBtn.setSelected(false);
		}
	}

	protected void init (LayoutInflater p_inflater) {
		// Inflated without a parent, because onCreateView hands this root to the fragment
		// framework to attach.
		ViewGroup v = (ViewGroup) p_inflater.inflate(R.layout.accounts, null);
		m_uiContainer = v;
		
		m_uiMemberServicesBtn = v.findViewById(R.id.memberServicesBtn);
		m_uiMemberServicesBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p_view) {
				onBumpbuilderAuthClicked();
			}
		});
		
		m_uiTVEBtn = v.findViewById(R.id.tveBtn);
		m_uiTVEBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View p_view) {
				onTVEAuthClicked();
			}
		});
	
		m_uiMemberServicesTxt = (UIText) v.findViewById(R.id.memberServicesTxt);
		m_uiTveTxt = (UIText) v.findViewById(R.id.tveTxt);
	}
	
	/**
	 * Uses the same validity test as drawBumpbuilderAuthStatus to pick an action. Sign-out deletes
	 * the cookie and posts AuthStateChangedEvent(false), which this fragment receives to redraw.
	 * Sign-in only opens the auth dialog, so nothing is redrawn here.
	 */
	protected void onBumpbuilderAuthClicked () {
		User user = UserCookie.get(this.getActivity());		
		
		if (user != null && user.auth.isValid()) {
			UserCookie.delete(this.getActivity());
			m_dispatcher.post(new AuthStateChangedEvent(false));
		} 
		else {
			UIAuthDialog.create(this.getActivity()).show();
		}
	}
	
	/**
	 * Ignores the event's value and rereads the cookie, so the button always matches the stored
	 * state.
	 */
	@Subscribe public void onBumpbuilderAuthStateChanged (AuthStateChangedEvent p_event) {
		drawBumpbuilderAuthStatus();
	}
	
	/**
	 * The button is redrawn only when AuthManager reports completion; logout also records a
	 * TVELogoutTrack.
	 */
	protected void onTVEAuthClicked () {		
		if (m_authMgr.isAuthenticated()) {
			m_authMgr.logout(new AuthLogoutHandler() {
				@Override public void onAuthLogoutCompleted () {
					drawTVEAuthStatus();
					m_trackingMgr.track(new TVELogoutTrack());
				}
			});
		} 
		else {
			m_authMgr.login(getActivity(), new AuthLoginHandler() {
				@Override public void onAuthLoginCompleted () {
					drawTVEAuthStatus();
				}
			});
		}
	}
	
	@Override public View onCreateView (LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// The hierarchy and its listeners are built once; later calls reuse them.
		if (m_uiContainer == null) {
			this.init(p_inflater);
		}
		
		// A reused container can still be attached to the previous parent, and Android rejects
		// adding a view that already has one, so it is detached first.
		if (m_uiContainer.getParent() != null) {
			((ViewGroup)m_uiContainer.getParent()).removeView(m_uiContainer);
		}
		
		return m_uiContainer;
	}
	
	@Override public void onPause () {
		super.onPause();
		m_dispatcher.unregister(this);
	}
	
	@Override public void onResume () {
		super.onResume();
		// Registering before drawing catches later events, and the explicit draws cover changes
		// made while paused.
		m_dispatcher.register(this);
		this.drawBumpbuilderAuthStatus();
		this.drawTVEAuthStatus();
	}
}
