/*
 * Base for providers that give LoginParams as an Observable from an Activity. shouldRefresh starts
 * false and is open.
 */
package com.valdano.memberservices.dalton.providers

import android.app.Activity
import com.valdano.memberservices.dalton.services.params.LoginParams
import io.reactivex.rxjava3.core.Observable

abstract class SocialProvider {
    open var shouldRefresh: Boolean = false

    abstract fun getLoginParams(context: Activity): Observable<LoginParams>
}
