package com.cybero.videos.player.loaders;

import android.app.Application;

import com.cybero.videos.player.resource.MediaResource;
import com.jalsator.dependencies.google.exoplayer.loaders.AbstractMediaLoader;

import io.reactivex.rxjava3.core.Observable;

/**
 * Prepares the player with a resolved MediaResource through the data source factory: HLS for URLs
 * naming an m3u8, the extractor source for anything else.
 */
public class MediaLoader extends AbstractMediaLoader<MediaResource>
{
    public MediaLoader(Application context)
    {
        super(context);
    }

    @Override
    public Observable<Boolean> load(MediaResource resource)
    {
        return resource.getUrl().contains("m3u8") ? loadHLS(resource.getUrl()) : loadDefault(resource.getUrl());
    }
}
