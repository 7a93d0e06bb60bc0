package com.jalsator.dependencies.google.exoplayer.datasource;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.CacheControl;
import okhttp3.Call;

/**
 * Creates this package's OkHttpDataSource, so every source it produces gets the webvtt query
 * handling.
 */
public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;
    private final CacheControl cacheControl;

    /**
     * Listener and cache control both default to null.
     */
    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this(callFactory, userAgent, null, null);
    }

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, CacheControl cacheControl) {
        this(callFactory, userAgent, null, cacheControl);
    }

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this(callFactory, userAgent, listener, null);
    }

    /**
     * @param callFactory   A {@link Call.Factory} for use by the sources created by the factory.
     * @param userAgent     The User-Agent string that should be used.
     * @param listener      An optional listener.
     * @param cacheControl  An optional {@link CacheControl} for setting the Cache-Control header.
     */
    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener, CacheControl cacheControl) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
        this.cacheControl = cacheControl;
    }

    @Override
    protected com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        // No content-type predicate is supplied to created sources.
        OkHttpDataSource dataSource = new OkHttpDataSource(callFactory, userAgent, null, cacheControl, defaultRequestProperties);
        // The same listener instance is attached to every source created; when it is null, none is
        // added.
        if (listener != null)
            dataSource.addTransferListener(listener);
        return dataSource;
    }

}
