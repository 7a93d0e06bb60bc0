/*
 * One presence entry: database key, user ID, username and the timestamp SessionHelper checks for
 * expiry.
 */
package com.cybero.chat.channel.session;

public class SessionState {

    public String key;
    public String uid;
    public String username;
    public long at;
}
