/*
 * Loads a string URL into an ExoPlayer, choosing the media source type from the URL text and
 * preparing the bound player with it. setExoPlayer must be called before load, because load uses
 * m_player directly. Any failure, including a null URL or a null player, is returned as an error
 * Observable rather than thrown. Success emits a single true once prepare has returned.
 */
package com.jalsator.dependencies.google.exoplayer.loaders;

import android.content.Context;
import android.net.Uri;

import com.jalsator.utils.UserAgentFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.rxjava3.core.Observable;

public class URLMediaLoader implements IExoMediaLoader<String> {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    public URLMediaLoader(Context context) {
        m_dataSourceFactory = new DefaultDataSourceFactory(context, UserAgentFactory.create(context));
    }

    protected ExoPlayer m_player;
    protected DataSource.Factory m_dataSourceFactory;

    // CONFIGURATION
    @Override
    public IExoMediaLoader setExoPlayer(ExoPlayer player) {

        if(player != null)
            destroy();

        m_player = player;
        return this;
    }

    // HANDLERS
    @Override
    public Observable<Boolean> load(String url) {
        try{

            if(url.contains("m3u8"))
                m_player.prepare(new HlsMediaSource.Factory(m_dataSourceFactory).createMediaSource(Uri.parse(url)), true, true);
            else
                m_player.prepare(new ExtractorMediaSource.Factory(m_dataSourceFactory).createMediaSource(Uri.parse(url)), true, true);

            return Observable.just(true);
        }
        catch(Throwable ex){
            return Observable.error(ex);
        }
    }


    // LIFECYCLE
    @Override
    public IExoMediaLoader destroy() {
        return this;
    }
}
