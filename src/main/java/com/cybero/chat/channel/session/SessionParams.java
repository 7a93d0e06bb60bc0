/*
 * Identifies who is connecting to which channel; Session compares these to decide whether to
 * reconnect.
 */
package com.cybero.chat.channel.session;

import com.jalsator.utils.StringUtil;

public class SessionParams {

    public String channel;
    public String userID;
    public String username;

    public SessionParams() {

    }

    public SessionParams(String channel, String userID, String username) {

        this.channel = channel;
        this.userID = userID;
        this.username = username;
    }

    /**
     * Compares userID and channel case-insensitively and ignores username; the instanceof check
     * also rejects null.
     */
    @Override
    public boolean equals(Object params) {

        if(params != null && params instanceof SessionParams) {

            SessionParams other = (SessionParams)params;

            return StringUtil.equalsIgnoreCase(other.userID, userID)
                && StringUtil.equalsIgnoreCase(other.channel, channel);
        }

        return false;
    }
}
