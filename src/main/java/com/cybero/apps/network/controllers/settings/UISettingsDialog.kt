/*
 * A full-screen modal dialog that hosts UISettings, with its dependencies injected and the screen
 * locked to portrait until the dialog is dismissed. open shows the dialog and fades the settings
 * view in. close is also the view's own close action; it reverses the fade. One animation-end
 * listener serves both fades, and it dismisses the dialog only when showing is false, after
 * running the optional close action. Back presses go to the view's goBack instead of closing the
 * dialog.
 */
package com.cybero.apps.network.controllers.settings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.utils.FeedbackUtil
import com.jalsator.animation.AnimatorListener
import com.jalsator.ioc.Injection
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.utils.function.Action
import javax.inject.Inject

class UISettingsDialog(context: Context) : Dialog(context, R.style.modal_theme) {

    @Inject
    lateinit var orientationMgr: ScreenOrientationManager

    @Inject
    lateinit var appData: AppData
    private var uiView: UISettings

    private lateinit var animator: ObjectAnimator
    /**
     * Tells the end of the fade-in apart from the end of the fade-out, since both end in the same
     * listener.
     */
    private var showing = false
    private var closeAction: Action? = null

    fun setSection(value: SettingsSection): UISettingsDialog {
        uiView.setSection(value)
        return this
    }

    fun setCloseAction(value: Action): UISettingsDialog {
        closeAction = value
        return this
    }

    fun setSingleSection(value: Boolean): UISettingsDialog {
        uiView.setSingleSection(value)
        return this
    }

    fun close(): UISettingsDialog {
        showing = false
        animator.reverse()
        return this
    }

    fun open(): UISettingsDialog {
        showing = true
        show()
        animator.start()
        return this
    }

    /**
     * Super is not called, so Back never dismisses the dialog here; UISettings decides what going
     * back does.
     */
    override fun onBackPressed() {
        uiView.goBack()
    }

    private fun onCloseAnimationCompleted() {
        if (!showing) {
            closeAction?.perform()
            // Dismissing fires the dismiss listener set in init, which releases the orientation
            // lock.
            super.dismiss()
        }
    }

    /**
     * Injection has to run first because orientationMgr and appData are lateinit and are used
     * right below.
     */
    init {

        // Injection
        Injection.inject(getContext(), this)

        // Orientation Lock
        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)

        // Setup Listener
        setOnDismissListener { orientationMgr.release(this@UISettingsDialog) }
        uiView = UISettings(getContext()).apply {
            alpha = 0f
            setCloseAction{ this@UISettingsDialog.close() }
            setSection(SettingsSection.MENU)
            setReportAction {
                FeedbackUtil.reportProblem(this@UISettingsDialog.context, appData.feedback?.problem)
            }
        }
        // The view's alpha starts at 0. With a single target value, the animator runs from the
        // view's current alpha to 1 over 250 ms, and reverse plays it back toward that start.
        animator = ObjectAnimator.ofFloat(uiView, "alpha", 1f).setDuration(250)
        animator.addListener(object : AnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                onCloseAnimationCompleted()
            }
        })

        // Setup UI
        addContentView(uiView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
