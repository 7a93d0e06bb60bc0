/*
 * Receives the initialization result. AuthManager passes 1 on success, 0 when setup throws, and
 * any other requestor status as is.
 */
package com.valdano.tve;

public interface AuthInitHandler
{
	void onAuthInitCompleted(int p_status);
}
