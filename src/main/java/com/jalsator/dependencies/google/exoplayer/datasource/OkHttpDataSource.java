/*
 * Wraps ExoPlayer's OkHttp data source so that requests whose last path segment is "webvtt", in
 * any letter case, are opened with their query string emptied. Every other request is handed to
 * the parent unchanged. The short constructor passes null for cache control and for the default
 * request properties.
 */
package com.jalsator.dependencies.google.exoplayer.datasource;

import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Predicate;

import okhttp3.CacheControl;
import okhttp3.Call;

public class OkHttpDataSource extends com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    public OkHttpDataSource(Call.Factory callFactory, String userAgent,  Predicate<String> contentTypePredicate) {
        this(callFactory, userAgent, contentTypePredicate, null, null);
    }

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, Predicate<String> contentTypePredicate, CacheControl cacheControl, HttpDataSource.RequestProperties defaultRequestProperties) {
        super(callFactory, userAgent, contentTypePredicate, cacheControl, defaultRequestProperties);
    }

    /**
     * The isEmpty check also guards against a null last segment before equalsIgnoreCase runs. For
     * example, a URI ending in /subs/WebVTT?token=x is rebuilt with an empty query, while
     * /video.mp4?x=1, or a webvtt URI with no query, is passed as given.
     */
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {

        // we need to strip away query params
        return super.open(!TextUtils.isEmpty(dataSpec.uri.getLastPathSegment()) &&
                    dataSpec.uri.getLastPathSegment().equalsIgnoreCase("webvtt") &&
                    !TextUtils.isEmpty(dataSpec.uri.getQuery()) ? dataSpec.withUri(dataSpec.uri.buildUpon().query("").build()) : dataSpec);
    }

}
