package com.jalsator.dependencies.adobe.pass.common;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;

import io.reactivex.rxjava3.core.Observable;

/**
 * Borrowed minimal copy (owner: the TV-provider work; theirs wins at merge). Supplies the media
 * token that authorizes playback of one resource.
 */
public interface IMediaTokenSupplier
{
    Observable<MediaToken> getMediaToken(String resource);
}
