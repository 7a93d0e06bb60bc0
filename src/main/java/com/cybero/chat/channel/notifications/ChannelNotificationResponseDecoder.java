/*
 * Unwraps a response of the shape {data: {notification: {...}}, timestamp} into a
 * ChannelNotificationResponse.
 */
package com.cybero.chat.channel.notifications;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class ChannelNotificationResponseDecoder implements IJSONObjectDecoder<ChannelNotificationResponse> {

    @Override
    public ChannelNotificationResponse decode(JSONObject jsonData) throws Throwable {

        ChannelNotificationResponse response = new ChannelNotificationResponse();

        // A missing data object makes this chain throw out of decode; a missing notification
        // object passes null on and yields a null notification.
        response.notification = new ChannelNotificationDecoder()
            .decode(jsonData.optJSONObject("data").optJSONObject("notification"));
        // A missing timestamp reads as 0.
        response.timestamp = jsonData.optLong("timestamp");

        return response;
    }
}
