/*
 * Stand-in for PsmInitializer of the Psm privacy SDK (com.pelmera.psm), not the real SDK. It
 * loads the saved privacy choice of the app (per app id and brand) and calls the listener at once:
 * there is no server to ask.
 */
package com.pelmera.psm

import android.app.Activity
import android.content.Context

object PsmInitializer {

    fun initialize(p_activity: Activity, p_app: PsmApp, p_listener: (PsmInitResult) -> Unit) {
        val prefs = p_activity.applicationContext.getSharedPreferences(
            "psm_${p_app.id}_${p_app.brand}_${p_app.environment.name}", Context.MODE_PRIVATE)
        Psm.start(prefs)
        p_listener(PsmInitResult())
    }
}
