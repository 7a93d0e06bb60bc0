package com.jalsator.dependencies.adobe.pass.common;

import android.content.Context;

import com.jalsator.data.StringSet;
import com.jalsator.dependencies.adobe.pass.common.data.AuthNToken;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.dependencies.adobe.pass.common.data.Requestor;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

/**
 * A TV-provider (Adobe Pass) sign-in: initialization, the authentication state and its token,
 * login and logout, user attributes, and the media tokens that authorize playback.
 */
public interface IAdobePassManager
{
    boolean isAuthenticated();

    AuthNToken getAuthNToken();

    boolean isInitialized();

    /**
     * Answers, for each requested resource id, whether the signed-in user may play it.
     */
    Observable<HashMap<String, Boolean>> checkPreauthorizedResources(StringSet requestedResources);

    /**
     * Asks for the current authentication state; emits true when signed in.
     */
    Observable<Boolean> getAuthN();

    /**
     * Asks for a token that authorizes playback of one resource.
     */
    Observable<MediaToken> getMediaToken(String resourceId, Requestor requestor);

    Observable<String> getUserAttribute(String attribute);

    /**
     * Emits the authentication state once initialized.
     */
    Observable<Boolean> initialize();

    /**
     * Signs in through a provider the user picks; emits true once signed in.
     */
    Observable<Boolean> login(Context context);

    /**
     * Emits true once signed out.
     */
    Observable<Boolean> logout();
}
