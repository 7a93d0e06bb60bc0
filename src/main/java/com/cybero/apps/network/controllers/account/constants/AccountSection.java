/*
 * Names the account screens, and each one carries the string resource ID of its title in
 * titleResourceID.
 */
package com.cybero.apps.network.controllers.account.constants;

import com.cybero.apps.network.R;

@SuppressWarnings("WeakerAccess")
public enum AccountSection
{
	/* Values */
	LOGIN(R.string.account_login_title),
	PASSWORD(R.string.account_passwordreset_title),
	PRIVACY(R.string.account_privacy_title),
	REGISTER(R.string.account_register_title),
	TERMS(R.string.account_terms_title);
	
	
	/* Properties */
	public final int titleResourceID;
	
	
	/* Constructors */
	AccountSection(int titleResourceID)
	{
		this.titleResourceID = titleResourceID;
	}
}
