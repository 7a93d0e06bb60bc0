/*
 * Wraps a UISettingsMenu view and keeps its provider button label in step with whether the
 * injected AuthManager reports an authenticated user. init builds the menu and wires the button to
 * a toggle that either logs out or logs in, then redraws the label when that call finishes.
 * onResume redraws the label again and records a settings page view. Section taps pass straight
 * through to whatever sectionConsumer the owner sets.
 */
package com.cybero.apps.network.controllers.settings.menu

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.analytics.tracks.TVELogoutTrack
import com.cybero.apps.network.analytics.utils.TrackingUtil
import com.cybero.apps.network.constants.SettingsSection
import com.jalsator.analytics.TrackingManager
import com.jalsator.ioc.Injection
import com.jalsator.widget.UIComponent
import com.valdano.tve.managers.AuthManager
import javax.inject.Inject

class SettingsMenuController @JvmOverloads constructor(p_context: Context, val p_attrs: AttributeSet? = null, val p_defStyle: Int = 0) : UIComponent(p_context, p_attrs, p_defStyle) {
    lateinit var uiSettingsMenu: UISettingsMenu
    lateinit @Inject var trackingMgr: TrackingManager
    lateinit @Inject var tveAuthMgr: AuthManager

    /**
     * The setter writes into uiSettingsMenu, so assigning before init has run throws, because that
     * lateinit field is still unset.
     */
    var sectionConsumer: ((SettingsSection) -> Unit)? = null
        set(value) {
            field = value
            this.uiSettingsMenu.sectionConsumer = value
        }

    private fun drawProviderState() {
        this.uiSettingsMenu.setProviderState(if (tveAuthMgr.isAuthenticated) R.string.settings_menu_provider_signout else R.string.settings_menu_provider_signin, true)
    }

    override fun init() {
        super.init()
        val context = context
        // Injection has to happen before onResume or any button tap, since both read trackingMgr
        // and tveAuthMgr.
        Injection.inject(context, this)
        this.uiSettingsMenu = UISettingsMenu(context)
        this.uiSettingsMenu.providerAction = {onProviderLoginToggled()}
        this.addView(this.uiSettingsMenu)
    }

    private fun onProviderLoginToggled() {
        if (tveAuthMgr.isAuthenticated) {
            trackingMgr.track(TVELogoutTrack())
            // The button is disabled while logout runs; success and error both redraw, which
            // re-enables it with the right label.
            this.uiSettingsMenu.setProviderState(R.string.settings_menu_provider_signingout, false)
            tveAuthMgr.logout().subscribe({ drawProviderState() }, { drawProviderState() })
        }
        else {
            // The error handler is empty, so after a failed login the label is not redrawn and
            // stays as it was.
            tveAuthMgr.login(context).subscribe({ drawProviderState() }, {})
        }
    }

    override fun onResume() {
        super.onResume()
        this.drawProviderState()
        TrackingUtil.trackOnResume(PageViewedTrack("settings", "settings", ""), this.trackingMgr, this)
    }
}
