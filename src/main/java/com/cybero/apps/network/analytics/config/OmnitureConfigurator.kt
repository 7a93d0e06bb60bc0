/*
 * Sets up the Adobe Mobile SDK and then registers an OmnitureTracker with its track handlers on
 * the TrackingManager. Extension registration happens at call time. Starting the SDK, applying the
 * app ID and fetching the Experience Cloud ID happen in order once the returned Observable is
 * subscribed. configureSDK's result is not checked, and loadIdentity emits true on both its
 * success and failure paths, so setupTracker runs whenever the chain completes. False is returned
 * only when an InvalidInitException is caught.
 */
package com.cybero.apps.network.analytics.config

import android.app.Application
import android.content.Context
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.handlers.omniture.ItemClickedHandler
import com.cybero.apps.network.analytics.handlers.omniture.PageViewedHandler
import com.cybero.apps.network.analytics.handlers.omniture.SearchRequestedHandler
import com.cybero.apps.network.analytics.handlers.omniture.SearchViewedHandler
import com.cybero.apps.network.analytics.handlers.omniture.TVELoginHandler
import com.cybero.apps.network.analytics.handlers.omniture.TVELogoutHandler
import com.cybero.apps.network.analytics.handlers.omniture.TVEProviderSelectedHandler
import com.cybero.apps.network.analytics.handlers.omniture.VideoHandler
import com.cybero.apps.network.analytics.tracks.ItemClickedTrack
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.analytics.tracks.SearchRequestedTrack
import com.cybero.apps.network.analytics.tracks.SearchViewedTrack
import com.cybero.apps.network.analytics.tracks.TVELoginTrack
import com.cybero.apps.network.analytics.tracks.TVELogoutTrack
import com.cybero.apps.network.analytics.tracks.TVEProviderSelectedTrack
import com.jalsator.analytics.TrackingManager
import com.jalsator.dependencies.omniture.OmnitureIdentity
import com.jalsator.dependencies.omniture.OmnitureTracker
import com.jalsator.media.players.analytics.tracks.MediaAdBreakEndedTrack
import com.jalsator.media.players.analytics.tracks.MediaAdStartedTrack
import com.jalsator.media.players.analytics.tracks.MediaEndedTrack
import com.jalsator.media.players.analytics.tracks.MediaHeartbeatReceivedTrack
import com.jalsator.media.players.analytics.tracks.MediaStartedTrack
import com.jalsator.rx.RxScheduler
import com.jalsator.utils.AppInfo
import io.reactivex.rxjava3.core.Observable

class OmnitureConfigurator {

    fun configure(p_context: Context, p_trackingMgr: TrackingManager) : Observable<Boolean> {
        try {

            MobileCore.setApplication(p_context.applicationContext as Application)
            MobileCore.setLogLevel(LoggingMode.DEBUG)

            // All four extensions are registered before configureSDK calls MobileCore.start inside
            // the chain.
            Analytics.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()

            return configureSDK(p_context)
                    .flatMap { loadIdentity() }
                    .doOnNext {
                        // The Observable returned by setupTracker is discarded; its registrations
                        // take effect directly when it is called.
                        if(it) setupTracker(p_context, p_trackingMgr)
                    }
        }catch (ex: InvalidInitException){
        }

        // Reached only after the catch block, so a caught InvalidInitException yields a single
        // false with no tracker registered.
        return Observable.just(false)
    }

    private fun configureSDK(p_context: Context) : Observable<Boolean> {
        // Observable.create defers MobileCore.start until subscription, and each new subscription
        // calls start again.
        return Observable.create<Boolean> { emitter ->
            MobileCore.start(object: AdobeCallbackWithError<Any> {
                override fun call(p_value: Any?) {
                    // The app ID is applied only inside the success callback, after the core has
                    // started.
                    MobileCore.configureWithAppID(p_context.getString(R.string.omniture_app_id))
                    emitter.onNext(true)
                    emitter.onComplete()

                }

                // Failure emits false and completes instead of signalling an error, so the
                // downstream flatMap still calls loadIdentity.
                override fun fail(p_error: AdobeError) {
                    emitter.onNext(false)
                    emitter.onComplete()
                }
            })

        }.compose(RxScheduler.apply())
    }

    private fun loadIdentity() : Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            Identity.getExperienceCloudId(object: AdobeCallbackWithError<String> {
                override fun call(p_id: String?) {
                    //Save the Experience Cloud identifier
                    OmnitureIdentity.experienceCloudId = p_id
                    emitter.onNext(true)
                    emitter.onComplete()
                }

                // Emits true even when the ID lookup fails, so tracker setup is not blocked;
                // OmnitureIdentity.experienceCloudId is not set on this path.
                override fun fail(p_error: AdobeError) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            })

        }.compose(RxScheduler.apply())
    }

    private fun setupTracker(p_context: Context, p_trackingMgr: TrackingManager): Observable<Boolean> {
        val tracker = OmnitureTracker()
        val playerHandler = VideoHandler(p_context)

        //Register Track Handlers
        tracker.apply {
            // One VideoHandler instance is shared by the five media track types, while each page,
            // search and TVE track type gets its own handler instance.
            addHandler(MediaAdBreakEndedTrack.TYPE, playerHandler)
            addHandler(MediaAdStartedTrack.TYPE, playerHandler)
            addHandler(MediaStartedTrack.TYPE, playerHandler)
            addHandler(MediaEndedTrack.TYPE, playerHandler)
            addHandler(MediaHeartbeatReceivedTrack.TYPE, playerHandler)

            addHandler(PageViewedTrack.TYPE, PageViewedHandler(p_context))
            addHandler(ItemClickedTrack.TYPE, ItemClickedHandler(p_context))
            addHandler(SearchRequestedTrack.TYPE, SearchRequestedHandler(p_context))
            addHandler(SearchViewedTrack.TYPE, SearchViewedHandler(p_context))
            addHandler(TVELoginTrack.TYPE, TVELoginHandler(p_context))
            addHandler(TVELogoutTrack.TYPE, TVELogoutHandler(p_context))
            addHandler(TVEProviderSelectedTrack.TYPE, TVEProviderSelectedHandler(p_context))
        }

        //Add values that stay constant for the app lifecycle
        tracker.initialLifeCycleContext.put("AppName", p_context.getString(R.string.omniture_app_name))
        // Joins tracker.version and the app versionName with a colon; for example, "3.2" and
        // "5.1.0" give "3.2:5.1.0".
        tracker.initialLifeCycleContext.put("SdkVersion", tracker.version + ":" + AppInfo.get(p_context).versionName)

        // Registered only after all handlers and lifecycle context values are in place.
        p_trackingMgr.addTracker(OmnitureTracker.ID, tracker)

        return Observable.just(true)
    }
}
