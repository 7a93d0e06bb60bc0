package com.jalsator.ads.simple.data;

/**
 * A house ad: an image that opens a link when clicked.
 */
public class SimpleAd
{
    public String image;
    public String link;
}
