package com.cybero.apps.network.sections.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.common.ui.UIWebView;
import com.jalsator.app.BaseFragment;
import com.google.inject.Inject;

public class CopyrightController extends BaseFragment {
	@Inject protected Model m_model;

	protected UIWebView m_uiView;
	
	public static CopyrightController newInstance () {
		return new CopyrightController();
	}

	@Override public View onCreateView (LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// The URL is read once, at creation, so a later config change does not reload it.
		if (m_uiView == null) {
			m_uiView = new UIWebView(this.getActivity());
			m_uiView.setURL(m_model.config.copyright);
		}
		
		m_uiView.remove();
		
		return m_uiView;
	}
}
