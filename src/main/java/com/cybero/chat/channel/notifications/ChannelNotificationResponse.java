/*
 * Pairs the decoded notification, which may be null, with the response timestamp used to order
 * updates.
 */
package com.cybero.chat.channel.notifications;

public class ChannelNotificationResponse {

    public ChannelNotification notification;
    public long timestamp;
}
