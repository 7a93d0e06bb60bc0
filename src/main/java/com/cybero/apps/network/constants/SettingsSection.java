package com.cybero.apps.network.constants;

import com.cybero.apps.network.R;

/**
 * The sections of the settings dialog, each with the title its titlebar shows.
 */
public enum SettingsSection
{
	/* Values */
	ADS(R.string.settings_ads_title),
	CHAT_PREFERENCES(R.string.settings_chatpreferences_title),
	CLOSED_CAPTIONS(R.string.settings_closedcaptions_title),
	COPYRIGHT(R.string.settings_copyright_title),
	FAQ(R.string.settings_faq_title),
	MENU(R.string.settings_menu_title),
	PRIVACY_CENTER(R.string.settings_privacycenter_title),
	PRIVACY_POLICY(R.string.settings_privacypolicy_title),
	REPORT_PROBLEM(R.string.settings_reportproblem_title),
	TERMS(R.string.settings_terms_title);


	/* Properties */
	public final int titleResourceID;


	/* Constructors */
	SettingsSection(int titleResourceID)
	{
		this.titleResourceID = titleResourceID;
	}
}
