package com.cybero.apps.network.controllers.start

import android.content.Context
import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.cybero.apps.network.controllers.menu.MenuController
import com.jalsator.analytics.TrackingManager
import com.jalsator.ioc.Injection
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.widget.UIComponent
import javax.inject.Inject

/**
 * The start screen: the full-screen (not embedded) menu, with the landing video featured and the
 * channel-list ad. Picking one of its rows opens that route, whose handler puts the app shell in
 * place of this screen. Portrait is locked while it shows.
 */
class StartController(p_context: Context) : UIComponent(p_context) {

    @Inject
    lateinit var orientationMgr: ScreenOrientationManager

    @Inject
    lateinit var trackingMgr: TrackingManager

    private lateinit var uiMenu: MenuController

    override fun destroy() {
        super.destroy()
        uiMenu.destroy()
    }

    override fun init() {
        super.init()
        // Injection must come first: onResume reads the injected managers.
        Injection.inject(context, this)

        uiMenu = MenuController(context)
        addView(uiMenu)
        uiMenu.init(false)
    }

    override fun onPause() {
        super.onPause()
        orientationMgr.release(this)
    }

    override fun onResume() {
        super.onResume()
        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)
        trackingMgr.track(PageViewedTrack("home", "home", ""))
    }
}
