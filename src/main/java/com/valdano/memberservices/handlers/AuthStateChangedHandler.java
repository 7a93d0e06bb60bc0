package com.valdano.memberservices.handlers;

import com.valdano.memberservices.data.User;

/**
 * Event handler for authentication state changes.
 */
public interface AuthStateChangedHandler
{
    /**
     * Called when the authenticated state changes.
     * @param p_authenticated Authenticated state.
     * @param p_user Associated user, if any.
     */
    void onAuthStateChanged(boolean p_authenticated, User p_user);
}
