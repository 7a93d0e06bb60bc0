/*
 * Base for loaders that turn a URL into an ExoPlayer media source and prepare the bound player
 * with it. The data source factory starts as a DefaultDataSourceFactory with a generated user
 * agent and can be replaced before loading. setExoPlayer must come first, because loadDefault and
 * loadHLS call m_exoPlayer directly. Both report the outcome as an Observable: a single true once
 * prepare returns, or an error carrying any Throwable thrown, including one caused by a null
 * player.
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

public abstract class AbstractMediaLoader<T> implements IExoMediaLoader<T> {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    public AbstractMediaLoader(Context context) {
        m_dataSourceFactory = new DefaultDataSourceFactory(context, UserAgentFactory.create(context));
    }

    protected ExoPlayer m_exoPlayer;
    protected DataSource.Factory m_dataSourceFactory;

    // CONFIGURATION
    public IExoMediaLoader setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        m_dataSourceFactory = dataSourceFactory;
        return this;
    }

    @Override
    public IExoMediaLoader setExoPlayer(ExoPlayer exoPlayer) {

        // A non-null player triggers destroy before it is stored, so a subclass that overrides
        // destroy can release state tied to the previous player. Passing null skips this.
        if(exoPlayer != null)
            destroy();

        m_exoPlayer = exoPlayer;
        return this;
    }

    protected Observable<Boolean> loadDefault(String url){

        try{
            // The two true flags tell prepare to reset both the playback position and the player
            // state.
            m_exoPlayer.prepare(new ExtractorMediaSource.Factory(m_dataSourceFactory).createMediaSource(Uri.parse(url)), true, true);
            return Observable.just(true);
        }
        catch(Throwable ex){
            return Observable.error(ex);
        }
    }

    protected Observable<Boolean> loadHLS(String url){

        try{
            m_exoPlayer.prepare(new HlsMediaSource.Factory(m_dataSourceFactory).createMediaSource(Uri.parse(url)), true, true);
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
