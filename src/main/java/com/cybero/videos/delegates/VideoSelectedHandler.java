package com.cybero.videos.delegates;

import com.cybero.videos.data.Video;

/**
 * Told which video a list item selected.
 */
public interface VideoSelectedHandler
{
    void onVideoSelected(Video video);
}
