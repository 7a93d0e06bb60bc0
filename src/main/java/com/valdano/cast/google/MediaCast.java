package com.valdano.cast.google;

import java.util.ArrayList;

/**
 * What MediaCastEncoder turns into the MediaInfo of a cast load request: the stream, what to show
 * on the receiver, and the ad, analytics and sign-in data its player needs. Optional values stay
 * null and are then left out of the request.
 */
public class MediaCast
{
    public String adAssetId;
    public String adobeHashId;
    public String adobeToken;
    public String aspenId;
    public String callToActionClass;
    public boolean disablePrerollAd;
    public String drmToken;
    public String episode;
    public String franchise;
    public ArrayList<String> images = new ArrayList<>();
    public String mediaId;
    public String mvpd;
    public boolean privacyRequested;
    public String season;
    public String subtitle;
    public String title;
    public ArrayList<Track> tracks = new ArrayList<>();
    public String videoSource;
    public VideoType videoType = VideoType.EPISODE;
}
