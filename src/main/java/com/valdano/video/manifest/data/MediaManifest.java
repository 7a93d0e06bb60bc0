/*
 * Holds a media item's manifest: airing ids, network, media id, update time, and a playback type
 * that defaults to VOD. Media is chosen through a two-level map keyed by platform and then by DRM
 * type.
 */
package com.valdano.video.manifest.data;

import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.constants.PlaybackType;

import java.util.HashMap;
import java.util.HashSet;

public class MediaManifest
{
    public HashSet<String> airingIds = new HashSet<String>();

    public long lastUpdate;

    public String network;

    public String mediaId;

    /**
     * Look up with media.get(platform) then get(drm); either step gives null when its key is
     * absent.
     */
    public HashMap<PlatformType, HashMap<DRMType, Media>> media = new HashMap<PlatformType, HashMap<DRMType, Media>>();

    public PlaybackType type = PlaybackType.VOD;
}
