/*
 * Settings menu view. init sets the settings layout, wires five buttons to their Section constants
 * and fills a version label from the installed package. Every click goes through route, which
 * forwards the section to the handler given to setSectionClickedHandler, and clicks made while no
 * handler is set are dropped. setEnabled applies the same flag to the view and all five buttons.
 */
package com.cybero.apps.network.sections.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.constants.Section;
import com.jalsator.utils.AppUtil;
import com.jalsator.widget.UIComponent;

public class UISettings extends UIComponent {
	/**
	 * May be null, in which case route ignores clicks.
	 */
	protected SectionClickedHandler m_sectionClickedHandler;

	protected View	m_uiAccountsBtn;
	protected View	m_uiClosedCaptionsBtn;
	protected View	m_uiCopyrightBtn;
	protected View	m_uiPrivacyBtn;
	protected View	m_uiTermsBtn;
	protected TextView m_uiVersionTxt;

	public UISettings (Context p_context) {
		// Both shorter constructors delegate to the three-argument one, using null attributes and
		// style 0.
		this(p_context, null, 0);
	}

	public UISettings (Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UISettings (Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}
	
	/**
	 * Uses the button fields directly, so init must have assigned them before this is called.
	 */
	@Override public void setEnabled (boolean p_value) {
		super.setEnabled(p_value);
		m_uiAccountsBtn.setEnabled(p_value);
		m_uiClosedCaptionsBtn.setEnabled(p_value);
		m_uiCopyrightBtn.setEnabled(p_value);
		m_uiPrivacyBtn.setEnabled(p_value);
		m_uiTermsBtn.setEnabled(p_value);
	}

	public void setSectionClickedHandler (SectionClickedHandler p_value) {
		m_sectionClickedHandler = p_value;
	}

	@Override protected void init () {
		super.init();
		
		// The five lookups below depend on this layout containing each button id.
		this.setContentView(R.layout.settings);
		
		m_uiAccountsBtn = this.findViewById(R.id.accountsBtn);
		m_uiAccountsBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View p_view) {
				route(Section.ACCOUNTS);
			}
		});		
		
		m_uiClosedCaptionsBtn = this.findViewById(R.id.closedCaptionsBtn);
		m_uiClosedCaptionsBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View p_view) {
				route(Section.CLOSED_CAPTIONS);
			}
		});
		
		m_uiCopyrightBtn = this.findViewById(R.id.copyrightBtn);
		m_uiCopyrightBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View p_view) {
				route(Section.COPYRIGHT);
			}
		});
		
		m_uiPrivacyBtn = this.findViewById(R.id.privacyBtn);
		m_uiPrivacyBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View p_view) {
				route(Section.PRIVACY);
			}
		});
		
		m_uiTermsBtn = this.findViewById(R.id.termsBtn);
		m_uiTermsBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View p_view) {
				route(Section.TERMS_OF_USE);
			}
		});
		
		m_uiVersionTxt = (TextView) this.findViewById(R.id.versionTxt);
		// The label is the literal "VERSION: " prefix followed by the installed package's
		// versionName.
		m_uiVersionTxt.setText("VERSION: " + AppUtil.getPackageInfo(this.getContext()).versionName);
	}

	/**
	 * The only path from a button to the handler; the null check makes a missing handler a no-op.
	 */
	protected void route (Section p_section) {
		if (m_sectionClickedHandler != null) {
			m_sectionClickedHandler.onSectionClicked(p_section);
		}
	}

	/**
	 * Implemented by SettingsController, which tracks the click and opens the section's route.
	 */
	public interface SectionClickedHandler {
		void onSectionClicked (Section p_section);
	}
}
