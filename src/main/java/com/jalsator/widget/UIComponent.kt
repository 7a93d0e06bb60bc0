/*
 * Turns a view's visibility, window attachment, window focus and the device's interactive state
 * into an activity-like lifecycle with created, started, resumed, paused, stopped and restarted
 * states. Three events call the private setLifecycleState(): a shown-and-attached change, a window
 * focus change and a screen state change. It reads those inputs and steps through the states one
 * at a time with setLifecycleState(value), which records the previous state and calls the matching
 * open hook for subclasses. After the screen turns on, the recompute waits for the next global
 * layout in which the view is shown and attached.
 */
package com.jalsator.widget

import android.content.Context
import android.os.PowerManager
import android.util.AttributeSet
import android.view.ViewTreeObserver
import com.jalsator.app.LifecycleState

open class UIComponent @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) :
    UIContainer(p_context, p_attrs, p_defStyle) {

    val lifecycleState: LifecycleState
        get() {
            return _lifecycleState
        }

    val previousLifecycleState: LifecycleState
        get() {
            return _previousLifecycleState
        }
    private val powerMgr: PowerManager

    private var _lifecycleState: LifecycleState = LifecycleState.CREATED
    private var _previousLifecycleState: LifecycleState = LifecycleState.CREATED

    /**
     * This listener is registered only while waiting for a layout after the screen turns on, and
     * onResumeFromSleep() removes it once it has run with the view shown and attached.
     */
    private val resumeFromSleepListener = ViewTreeObserver.OnGlobalLayoutListener {
        onResumeFromSleep()
    }

    init {
        // This is assigned in this class's init block, which runs after UIContainer's constructor,
        // including its init() hook, has finished.
        powerMgr = p_context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * One call can pass through several states. A STOPPED view that becomes shown with the screen
     * on goes RESTARTED, STARTED, RESUMED, calling onRestart, onStart and onResume in that order.
     * A RESUMED view that is hidden goes PAUSED and then STOPPED.
     */
    private fun setLifecycleState() {

        // The when below branches on this snapshot, so only one branch runs even though the nested
        // calls change _lifecycleState.
        val lifecycleState = this._lifecycleState
        val isScreenOn = powerMgr.isInteractive
        val showing = isShownAndAttached

        when (lifecycleState) {
            LifecycleState.CREATED,
            LifecycleState.STOPPED -> {

                if (showing && isScreenOn) {
                    if (lifecycleState == LifecycleState.STOPPED)
                        setLifecycleState(LifecycleState.RESTARTED)

                    setLifecycleState(LifecycleState.STARTED)
                    setLifecycleState(LifecycleState.RESUMED)

                    // window focus may arrive shortly after; pause only if it still hasn't
                    if (!hasWindowFocus()) {
                        // When this runs, only window focus is read again; showing and isScreenOn
                        // are the values captured when the action was posted.
                        postDelayed({
                            if (_lifecycleState == LifecycleState.RESUMED &&
                                (!showing || !isScreenOn || !hasWindowFocus()))
                                setLifecycleState(LifecycleState.PAUSED)
                        }, 150)
                    }
                }
            }
            LifecycleState.RESUMED -> {
                if (!showing || !isScreenOn || !hasWindowFocus())
                    setLifecycleState(LifecycleState.PAUSED)
            }
            LifecycleState.PAUSED -> {
                if (showing && isScreenOn && hasWindowFocus())
                    setLifecycleState(LifecycleState.RESUMED)
            }
            LifecycleState.STARTED,
            LifecycleState.RESTARTED -> {

            }
        }

        // This reads the updated state, so a view just paused above because it was hidden or the
        // screen is off goes on to STOPPED in the same call. A view paused only for lost focus
        // stays PAUSED.
        if (_lifecycleState == LifecycleState.PAUSED) {
            if (!showing || !isScreenOn)
                setLifecycleState(LifecycleState.STOPPED)
        }
    }

    protected open fun setLifecycleState(p_value: LifecycleState) {

        val lifecycleState = this._lifecycleState

        // Setting the current state again is ignored, so a hook never runs twice in a row for the
        // same state.
        if (p_value != lifecycleState) {

            this._previousLifecycleState = lifecycleState
            this._lifecycleState = p_value

            // Both fields are updated before the hook runs, so a hook sees the new lifecycleState
            // and, in previousLifecycleState, the state it came from.
            when (p_value) {
                LifecycleState.STOPPED -> onStop()
                LifecycleState.RESUMED -> onResume()
                LifecycleState.PAUSED -> onPause()
                LifecycleState.RESTARTED -> onRestart()
                LifecycleState.STARTED -> onStart()
                LifecycleState.CREATED -> {
                }
            }
        }
    }

    override fun setShownAndAttached() {
        super.setShownAndAttached()
        // This recompute runs on every attach, detach and visibility event, even when the
        // superclass found no change in the shown-and-attached flag.
        setLifecycleState()
    }

    private fun onResumeFromSleep() {
        // If the view is not shown and attached, the listener stays registered and tries again on
        // the next global layout.
        if (isShownAndAttached) {
            viewTreeObserver.removeOnGlobalLayoutListener(resumeFromSleepListener)
            setLifecycleState()
        }
    }

    override fun onScreenStateChanged(p_state: Int) {
        super.onScreenStateChanged(p_state)

        // On screen-on the recompute is deferred to the layout listener; on any other state the
        // code first drops a listener that may still be waiting, then recomputes at once.
        if (p_state == SCREEN_STATE_ON)
            viewTreeObserver.addOnGlobalLayoutListener(resumeFromSleepListener)
        else {
            viewTreeObserver.removeOnGlobalLayoutListener(resumeFromSleepListener)
            setLifecycleState()
        }
    }

    override fun onWindowFocusChanged(p_focused: Boolean) {
        super.onWindowFocusChanged(p_focused)
        setLifecycleState()
    }

    protected open fun onPause() {}

    protected open fun onRestart() {}

    protected open fun onResume() {}

    protected open fun onStart() {}

    protected open fun onStop() {}
}
