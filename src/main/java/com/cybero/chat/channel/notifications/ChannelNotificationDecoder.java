/*
 * Builds a ChannelNotification from a JSON object, or returns null when the object is null or
 * lacks a key field. Missing string fields become empty strings through optString. Both dates are
 * parsed from ISO strings by DateUtil.
 */
package com.cybero.chat.channel.notifications;

import android.text.TextUtils;

import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.utils.DateUtil;

import org.json.JSONObject;

public class ChannelNotificationDecoder implements IJSONObjectDecoder<ChannelNotification> {

    @Override
    public ChannelNotification decode(JSONObject jsonData) throws Throwable {

        ChannelNotification notification = null;

        // Key is the only required field; ChannelNotificationSource compares it to decide whether
        // the notification changed.
        if(jsonData != null && jsonData.has("key")) {

            notification = new ChannelNotification();
            String link = jsonData.optString("link");

            notification.at = DateUtil.parseISODateString(jsonData.optString("at"));
            notification.body = jsonData.optString("body");
            notification.channel = jsonData.optString("channel");
            notification.expires = DateUtil.parseISODateString(jsonData.optString("expires"));
            // An empty link is normalized to null, so callers can test for a link with a null
            // check.
            notification.link = !TextUtils.isEmpty(link) ? link : null;
            notification.key = jsonData.optString("key");
        }

        return notification;
    }
}
