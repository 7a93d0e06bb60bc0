/*
 * Receives at most one of these callbacks for each getAuthToken call made while authenticated.
 */
package com.valdano.tve;

public interface AuthTokenHandler
{
	void onAuthTokenRequestFailed(String p_errorCode, String p_errorDescription);
	void onAuthTokenRequestSucceeded(String p_token);
}
