package com.jalsator.dependencies.google.cast.media;

import com.google.android.gms.cast.MediaInfo;

/**
 * Turns the MediaInfo a receiver reports back into the resource the app loaded; null when the
 * info is null or holds no such resource.
 */
public interface IMediaInfoDecoder<T>
{
    T decode(MediaInfo info);
}
