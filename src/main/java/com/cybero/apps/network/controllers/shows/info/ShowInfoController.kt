/*
 * Shows a show's info screen by hosting a UIShowInfo view and handing it the Show data. The
 * controller passes its data setter straight through to that view and routes link taps from the
 * view to a URL intent. It locks the screen to portrait while resumed and frees that lock on
 * pause. init() must run before data is assigned, because the setter writes to the lateinit view.
 */
package com.cybero.apps.network.controllers.shows.info

import android.content.Context
import com.cybero.shows.data.Show
import com.jalsator.intents.URLIntentFactory
import com.jalsator.ioc.Injection
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.widget.UIComponent
import javax.inject.Inject

class ShowInfoController(context: Context) : UIComponent(context) {

    /************************************************************************************************************
     * PUBLIC VARS
     ************************************************************************************************************/
    var data: Show? = null
        set(value) {
            field = value
            // Forwarding to the lateinit _uiInfo means setting data before init() has run throws.
            _uiInfo.data = value
        }

    /************************************************************************************************************
     * PRIVATE VARS
     ************************************************************************************************************/
    private lateinit var _uiInfo: UIShowInfo

    /************************************************************************************************************
     * DEPENDENCY INJECTION
     ************************************************************************************************************/
    @Inject lateinit var orientationMgr: ScreenOrientationManager

    /************************************************************************************************************
     * INITIALIZATION
     ************************************************************************************************************/
    override fun init() {
        super.init()

        // Fills orientationMgr, which onPause and onResume use later, so this must stay in init.
        Injection.inject(context, this)

        // Info
        _uiInfo = UIShowInfo(context)
        // Link taps inside the info view open the URL through an intent started with this
        // controller's context.
        _uiInfo.linkConsumer = { url: String -> URLIntentFactory.createAndStart(context, url) }

        addView(_uiInfo)
    }

    /************************************************************************************************************
     * LIFECYCLE
     ************************************************************************************************************/
    override fun onPause() {
        super.onPause()

        // Frees the orientation lock that onResume took with this controller as its key.
        orientationMgr.release(this)
    }

    override fun onResume() {
        super.onResume()

        // The lock is keyed to this controller, so the release in onPause frees this same lock.
        orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)
    }
}
