/*
 * Hosts the settings menu and turns menu taps into navigation. The UISettings view is created once
 * and reused, and this fragment registers itself as the view's click handler. Each tap reaches
 * onSectionClicked, which records an analytics track with the section's label and then opens a
 * route under "settings/". Each resume records a settings page view.
 */
package com.cybero.apps.network.sections.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.tracks.SettingsItemClickedTrack;
import com.cybero.apps.network.constants.Section;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.routing.Router;
import com.google.inject.Inject;

public class SettingsController extends BaseFragment implements UISettings.SectionClickedHandler {
	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;
	
	protected UISettings m_uiContainer;
	
	public static SettingsController newInstance () {
		return new SettingsController();
	}
	
	@Override public View onCreateView (LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		if (m_uiContainer == null) {
			m_uiContainer = new UISettings(this.getActivity());
			// Without this handler, UISettings drops every click.
			m_uiContainer.setSectionClickedHandler(this);
		}
		
		m_uiContainer.remove();
		
		return m_uiContainer;
	}
	
	@Override public void onResume () {
		super.onResume();
		// Recorded on every resume, so coming back from a subsection counts as another page view.
		m_trackingMgr.track(new PageViewedTrack("settings","home","settings"));
	}
	
	@Override public void onSectionClicked (Section p_section) {
		// Tracking runs before navigation, so the click is recorded even if the route opens a new
		// screen.
		m_trackingMgr.track(new SettingsItemClickedTrack(p_section.analyticsLabel()));
		// The section's route is appended to the "settings/" prefix; for example, a route() of
		// "terms" would open "settings/terms".
		m_router.open("settings/" + p_section.route());
	}
}
