package com.cybero.videos.playlist;

import com.cybero.videos.data.Video;

/**
 * The selected video of a playlist and where it sits in the list.
 */
public class VideoPlaylistSelectionEvent
{
    public final Video video;
    public final Position position;

    public VideoPlaylistSelectionEvent(Video video, Position position)
    {
        this.video = video;
        this.position = position;
    }

    public static class Position
    {
        public final int videoIndex;

        public Position(int videoIndex)
        {
            this.videoIndex = videoIndex;
        }
    }
}
