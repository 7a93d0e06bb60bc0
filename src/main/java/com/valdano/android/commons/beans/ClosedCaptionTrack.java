/*
 * Holds one closed-caption track, set once in the constructor and read through getters: a numeric
 * channel id, a channel name, a language code and a display label; DEFAULT_TRACK is a shared
 * instance on channel id 1.
 */
package com.valdano.android.commons.beans;

import java.io.Serializable;

public class ClosedCaptionTrack implements Serializable {

    public static ClosedCaptionTrack DEFAULT_TRACK = new ClosedCaptionTrack(1, "cc1", "en", "English");

    private int channelId;

    private String channel;

    private String lang;

    private String label;

    public ClosedCaptionTrack(int channelId, String channel, String lang, String label) {
        this.channelId = channelId;
        this.channel = channel;
        this.lang = lang;
        this.label = label;
    }

    public int getChannelId() {
        return channelId;
    }


    public String getChannel() {
        return channel;
    }

    public String getLang() {
        return lang;
    }


    public String getLabel() {
        return label;
    }

}
