package com.jalsator.ads.common.data;

/**
 * Size of a display ad in density-independent pixels.
 */
public class AdSize
{
    public int width;
    public int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
