/*
 * Describes one playable media rendition: ad type, asset id, captions, content segments, URLs,
 * playlist protection and runtime. The copy constructor gives the copy its own caption and segment
 * lists. The Caption and ContentSegment objects inside those lists are still shared with the
 * source.
 */
package com.valdano.video.manifest.data;

import com.valdano.video.manifest.constants.AdType;

import java.util.ArrayList;
import java.util.List;

public class Media
{
    public Media() { }

    public Media(Media source)
    {
        adType = source.adType;
        assetId = source.assetId;
        // A source whose list is null makes ArrayList's copy constructor throw
        // NullPointerException.
        captions = new ArrayList<Caption>(source.captions);
        contentSegments = new ArrayList<ContentSegment>(source.contentSegments);
        isAVMUX = source.isAVMUX;
        playlistProtection = source.playlistProtection;
        secureUrl = source.secureUrl;
        totalRuntime = source.totalRuntime;
        url = source.url;
    }

    public AdType adType = AdType.NONE;

    public String assetId;

    public List<Caption> captions = new ArrayList<Caption>();

    public List<ContentSegment> contentSegments = new ArrayList<ContentSegment>();

    public boolean isAVMUX;

    public String playlistProtection;

    public String secureUrl;

    public double totalRuntime;

    public String url;
}
