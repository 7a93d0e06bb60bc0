package com.valdano.tve.managers;

import com.jalsator.dependencies.adobe.pass.common.IMediaTokenSupplier;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.dependencies.adobe.pass.common.exceptions.NotAuthenticatedException;

import io.reactivex.rxjava3.core.Observable;

/**
 * Borrowed minimal copy (owner: the TV-provider work; theirs wins at merge), holding only what the
 * playback code calls: the sign-in state and the media token supplier. Signed out until the real
 * manager is merged.
 */
public class AuthManager implements IMediaTokenSupplier
{
    public boolean isAuthenticated()
    {
        return false;
    }

    @Override
    public Observable<MediaToken> getMediaToken(String resource)
    {
        return Observable.error(new NotAuthenticatedException());
    }
}
