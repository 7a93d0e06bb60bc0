package com.jalsator.dependencies.adobe.pass.common;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;

import io.reactivex.rxjava3.core.Observable;

/**
 * Supplies the media token that authorizes playback of a resource.
 */
public interface IMediaTokenSupplier
{
    Observable<MediaToken> getMediaToken(String resourceId);
}
