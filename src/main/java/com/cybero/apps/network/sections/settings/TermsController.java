/*
 * Shows the terms of use in a web view, loading the terms URL from the injected model's config.
 * The web view is created and loaded on the first onCreateView only; later calls call remove() on
 * that instance and return it.
 */
package com.cybero.apps.network.sections.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.common.ui.UIWebView;
import com.jalsator.app.BaseFragment;
import com.google.inject.Inject;

public class TermsController extends BaseFragment {
	@Inject protected Model m_model;

	protected UIWebView m_uiView;
	
	public static TermsController newInstance () {
		return new TermsController();
	}

	@Override public View onCreateView (LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// The URL is read once, at creation, so a later config change does not reload it.
		if (m_uiView == null) {
			m_uiView = new UIWebView(this.getActivity());
			m_uiView.setURL(m_model.config.terms);
		}
		
		m_uiView.remove();
		
		return m_uiView;
	}
}
