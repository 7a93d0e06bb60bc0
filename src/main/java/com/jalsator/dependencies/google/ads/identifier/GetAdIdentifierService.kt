package com.jalsator.dependencies.google.ads.identifier

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the advertising ID from Google Play services. The lookup blocks, so it runs off the main
 * thread; it fails when Play services are missing or unavailable.
 */
class GetAdIdentifierService {

    fun execute(p_context: Context): Observable<AdIdentifier> {
        val context = p_context.applicationContext

        // Nothing is read until subscription, and each subscriber reads again.
        return Observable.fromCallable {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)

            AdIdentifier(info.id, info.isLimitAdTrackingEnabled)
        }.compose(RxScheduler.apply())
    }
}
