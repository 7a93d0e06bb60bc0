/*
 * Called once, on AuthManager's handler thread, when the status callback that follows a logout
 * arrives.
 */
package com.valdano.tve;

public interface AuthLogoutHandler
{
	void onAuthLogoutCompleted();
}
