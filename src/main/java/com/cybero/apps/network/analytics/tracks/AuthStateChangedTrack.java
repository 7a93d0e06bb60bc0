/*
 * Analytics track event that records an auth state change together with the user involved.
 */
package com.cybero.apps.network.analytics.tracks;

import com.cybero.account.data.User;
import com.jalsator.analytics.ITrack;

public class AuthStateChangedTrack implements ITrack {

    /**
     * Every instance reports the fully qualified class name as its ID, so all instances share one
     * ID.
     */
    public static final String TYPE =  AuthStateChangedTrack.class.getName();
    public final boolean authenticated;
    public final User user;

    public AuthStateChangedTrack(User user, boolean authenticated){
        this.authenticated = authenticated;
        this.user = user;
    }

    public String getID() {
        return TYPE;
    }
}
