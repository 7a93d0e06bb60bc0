/*
 * Describes one caption track by language, location and type; type is NONE until set.
 */
package com.valdano.video.manifest.data;

import com.valdano.video.manifest.constants.CaptionType;

public class Caption
{
    public String language;

    public String location;

    public CaptionType type = CaptionType.NONE;
}
