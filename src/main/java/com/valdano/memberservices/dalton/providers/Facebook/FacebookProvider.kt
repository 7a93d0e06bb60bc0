/*
 * Turns a Facebook login into the LoginParams a SocialProvider hands back to its caller. Calling
 * getLoginParams starts the Facebook login at once, and subscribing registers a callback on the
 * shared LoginManager. That callback either emits one LoginParams and completes, or fails the
 * stream. The callbackManager field must be set before the call, or the result is an Uninitialized
 * error.
 */
package com.valdano.memberservices.dalton.providers.Facebook

import android.app.Activity
import android.util.Log
import com.cybero.apps.network.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import com.valdano.memberservices.dalton.providers.SocialProvider
import com.valdano.memberservices.dalton.services.params.LoginParams
import io.reactivex.rxjava3.core.Observable

/**
 * When appId is null, the app id is read from the facebook_app_id string resource at login time.
 */
class FacebookProvider(val appId: String?) : SocialProvider() {

    //region Constants
    companion object {
        private const val TAG = "AUTH"
    }
    //endregion

    //region Class Variables
    var callbackManager: CallbackManager? = null
    //endregion

    //region IdentityProvider Methods
    override fun getLoginParams(context: Activity): Observable<LoginParams> {
        return callbackManager?.let {
            // The login starts when getLoginParams runs, not when the returned Observable is
            // subscribed.
            LoginManager.getInstance()
                    .logInWithReadPermissions(context, listOf("email", "public_profile"))
            // The callback is registered on subscription, so each subscription registers again on
            // the same LoginManager and CallbackManager.
            Observable
                    .create<LoginParams> { emitter ->
                        LoginManager.getInstance()
                                .registerCallback(it, object : FacebookCallback<LoginResult> {
                                    override fun onSuccess(loginResult: LoginResult) {
                                        Log.d(TAG, "facebook success")

                                        // For example, an app id A and token T produce the
                                        // identifier A|T.
                                        val resolvedAppId = appId ?: context.resources.getString(R.string.facebook_app_id)
                                        // The identifier is the app id and the access token joined by '|'
                                        val identifier = "$resolvedAppId|${loginResult.accessToken.token}"
                                        val params = LoginParams(identifier, IdentityType.facebookMobile, null)
                                        emitter.onNext(params)
                                        Log.d(TAG, "facebook next $params")
                                        emitter.onComplete()
                                    }

                                    override fun onCancel() {
                                        // A cancel is wrapped in an ErrorResponse holding one
                                        // AccountError, unlike the unwrapped Uninitialized error.
                                        emitter.onError(ErrorResponse(listOf(AccountError.with(ErrorIdentifier.AuthenticationCancelled))))
                                        Log.d(TAG, "facebook cancelled")
                                    }

                                    override fun onError(error: FacebookException) {
                                        // The FacebookException is passed on unchanged, without
                                        // mapping it to an AccountError.
                                        emitter.onError(error)
                                        Log.d(TAG, "facebook error$error")
                                    }
                                })
                    }
        } ?: Observable.error(AccountError.with(ErrorIdentifier.Uninitialized))
    }
    //endregion
}
