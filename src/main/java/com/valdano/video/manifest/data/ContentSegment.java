/*
 * One content segment's index, start and duration; this code does not fix their units.
 */
package com.valdano.video.manifest.data;

public class ContentSegment
{
    public double duration;

    public int segmentIdx;

    public double start;
}
