/*
 * Holds video settings: the featured string, the inactivity timeout, playback settings and an
 * ordered list of bitrate ranges.
 */
package com.cybero.apps.network.config.data;

import com.cybero.videos.data.VideoBitrateRange;

import java.util.ArrayList;

public class VideoConfig
{
    /**
     * In milliseconds; VideoConfigDecoder converts the JSON value from minutes.
     */
    public long inactivity;
    public String featured;
    public VideoPlaybackConfig playback = new VideoPlaybackConfig();
    public ArrayList<VideoBitrateRange> quality = new ArrayList<VideoBitrateRange>();
}
