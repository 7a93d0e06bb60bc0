package com.jalsator.dependencies.google.cast.media;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jalsator.media.players.loaders.IMediaLoader;
import com.jalsator.media.players.loaders.MediaRequest;

/**
 * Loads media requests on a cast receiver through its RemoteMediaClient. The CastMediaManager hands
 * the loader the client of the current session, and null while there is none.
 */
public interface ICastMediaLoader<T> extends IMediaLoader<MediaRequest<T>>
{
    RemoteMediaClient getRemoteMediaClient();

    void setRemoteMediaClient(RemoteMediaClient value);
}
