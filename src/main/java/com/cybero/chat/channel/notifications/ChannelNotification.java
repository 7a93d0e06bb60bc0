/*
 * Data holder for one channel notification; the decoder stores null in link when it is absent or
 * empty.
 */
package com.cybero.chat.channel.notifications;

import java.util.Date;

public class ChannelNotification {

    public Date at;
    public String body;
    public String channel;
    public Date expires;
    public String link;
    public String key;

    public ChannelNotification() {

    }
}
