/*
 * Stand-in for ExoPlayer's ExtractorMediaSource, which no served ExoPlayer version has any more
 * (not the real class). Only its Factory, as the project's media loaders use it: the source it
 * builds is a ProgressiveMediaSource of the served ExoPlayer, which does the extractor-based
 * loading now.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    private ExtractorMediaSource() {}

    public static final class Factory {

        private final ProgressiveMediaSource.Factory m_progressiveFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            m_progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        /** A source for the media at the uri, its container format detected by the default extractors. */
        public MediaSource createMediaSource(Uri uri) {
            return m_progressiveFactory.createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
