/*
 * Carries an activity's new and previous lifecycle states; getID returns TYPE, the class's full
 * name, so every instance has the same ID, and @JvmField lets Java read TYPE as a static field.
 */
package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack
import com.jalsator.app.ActivityLifeCycleState

/**
 * The activity moved from previousState to state.
 */
data class LifecycleStateChangedTrack(
    val state: ActivityLifeCycleState,
    val previousState: ActivityLifeCycleState
) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = LifecycleStateChangedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
