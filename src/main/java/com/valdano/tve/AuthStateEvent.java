package com.valdano.tve;

import com.valdano.android.adobe.Provider;

/**
 * Posted on the AuthManager bus when the TV-provider sign-in state changes. Provider and user ID
 * are given only for a sign-in.
 */
public class AuthStateEvent
{
	public final boolean authenticated;
	public final Provider provider;
	public final String userID;

	public AuthStateEvent(boolean p_authenticated)
	{
		this(p_authenticated, null, null);
	}

	public AuthStateEvent(boolean p_authenticated, Provider p_provider, String p_userID)
	{
		authenticated = p_authenticated;
		provider = p_provider;
		userID = p_userID;
	}
}
