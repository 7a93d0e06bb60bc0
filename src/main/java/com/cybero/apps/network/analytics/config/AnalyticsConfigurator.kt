/*
 * Registers the app's analytics trackers on a TrackingManager, guarded by a configured flag. Braze
 * is added straight away and OmnitureConfigurator starts its SDK setup at call time. Comscore
 * registration and the launch track run only when the returned Observable is subscribed, each
 * after the previous step emits. Because flatMap ignores the emitted value, Comscore and the
 * launch track still run when the Omniture step emits false.
 */
package com.cybero.apps.network.analytics.config

import android.content.Context
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.handlers.braze.BrazeTracker
import com.cybero.apps.network.analytics.handlers.comscore.VideoHandler
import com.cybero.apps.network.analytics.tracks.LaunchTrack
import com.cybero.apps.network.analytics.tracks.LifecycleStateChangedTrack
import com.jalsator.analytics.TrackingManager
import com.jalsator.dependencies.comscore.ComscoreConfig
import com.jalsator.dependencies.comscore.ComscoreTracker
import com.jalsator.media.players.analytics.tracks.MediaAdEndedTrack
import com.jalsator.media.players.analytics.tracks.MediaAdStartedTrack
import com.jalsator.media.players.analytics.tracks.MediaClosingTrack
import com.jalsator.media.players.analytics.tracks.MediaEndedTrack
import com.jalsator.media.players.analytics.tracks.MediaPausedTrack
import com.jalsator.media.players.analytics.tracks.MediaRequestedTrack
import com.jalsator.media.players.analytics.tracks.MediaResumedTrack
import com.jalsator.media.players.analytics.tracks.MediaStartedTrack
import com.pelmera.psm.Psm
import io.reactivex.rxjava3.core.Observable

class AnalyticsConfigurator {

    // ================================================================================================
    // INSTANCE MEMBERS ===============================================================================
    // ================================================================================================
    private var configured = false
    /**
     * Kept as a field, so every call to configure reuses the same Omniture setup object.
     */
    private val omnitureConfigurator = OmnitureConfigurator()


    // ================================================================================================
    // PUBLIC METHODS =================================================================================
    // ================================================================================================
    fun configure(p_context: Context, p_trackingMgr: TrackingManager) : Observable<Boolean> {
        // configured becomes true only when the chain emits, so a call made before then runs the
        // whole setup again, including adding Braze.
        return if (!configured) {
            p_trackingMgr.addTracker("Braze", BrazeTracker(p_context))

            omnitureConfigurator.configure(p_context, p_trackingMgr)
                    .flatMap { configureComscore(p_context, p_trackingMgr) }
                    .flatMap { trackLaunch(p_trackingMgr) }
                    .doOnNext {
                        configured = true
                    }
        } else {
            // Once configuration has completed, later calls add no trackers and emit true
            // immediately.
            Observable.just(true)
        }
    }

    // ================================================================================================
    // PRIVATE METHODS ================================================================================
    // ================================================================================================
    private fun configureComscore(p_context: Context, p_trackingMgr: TrackingManager) : Observable<Boolean> {
        val tracker = ComscoreTracker()
        val config = ComscoreConfig()
        val handler = VideoHandler()

        config.appName = p_context.getString(R.string.comscore_appname)
        config.customerC2 = p_context.getString(R.string.comscore_c2)
        // The label is "0" only when getUspBoolean returns exactly true; any other result,
        // including null, gives "1".
        config.persistantLabels["cs_ucfr"] = if(Psm.getUspBoolean() == true) "0" else "1"
        config.publisherSecret = p_context.getString(R.string.comscore_publishersecret)

        // The config is applied before init is called, and a single VideoHandler instance is then
        // registered for all nine track types.
        tracker.apply {
            setConfig(config)
            init(p_context)

            addHandler(LifecycleStateChangedTrack.TYPE, handler)
            addHandler(MediaAdStartedTrack.TYPE, handler)
            addHandler(MediaAdEndedTrack.TYPE, handler)
            addHandler(MediaClosingTrack.TYPE, handler)
            addHandler(MediaEndedTrack.TYPE, handler)
            addHandler(MediaStartedTrack.TYPE, handler)
            addHandler(MediaRequestedTrack.TYPE, handler)
            addHandler(MediaResumedTrack.TYPE, handler)
            addHandler(MediaPausedTrack.TYPE, handler)
        }

        p_trackingMgr.addTracker(ComscoreTracker.ID, tracker)

        // Emits true unconditionally; nothing in this method reports a failure.
        return Observable.just(true)
    }

    private fun trackLaunch(p_trackingMgr: TrackingManager) : Observable<Boolean> {
        // Runs only after both Omniture and Comscore steps have emitted, so the launch track
        // reaches the trackers registered so far.
        p_trackingMgr.track(LaunchTrack())

        return Observable.just(true)
    }
}
