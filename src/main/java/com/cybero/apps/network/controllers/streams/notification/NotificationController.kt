/*
 * Decides whether a live-stream notification banner is visible. The latest LiveNotification comes
 * from liveNotificationSource's store, the current stream from data, and the user's switches from
 * prefs, and every change to these funnels into show(). appData.liveNotification holds the
 * notification the user already viewed or closed, so that notification stays hidden until the
 * store yields a different one. Store and prefs subscriptions exist only between onResume and
 * onStop.
 */
package com.cybero.apps.network.controllers.streams.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cybero.apps.network.AppData
import com.cybero.apps.network.preferences.NotificationPreferences
import com.cybero.apps.network.routing.routes.StreamRoute
import com.cybero.apps.network.routing.utils.RouterUtil
import com.cybero.streams.data.IStream
import com.cybero.streams.data.LiveNotification
import com.cybero.streams.data.LiveStream
import com.cybero.streams.live.LiveNotificationSource
import com.jalsator.data.events.DataChangedEvent
import com.jalsator.ioc.Injection
import com.jalsator.routing.Router
import com.jalsator.utils.ObjectUtil
import com.jalsator.widget.UIComponent
import javax.inject.Inject

class NotificationController: UIComponent {
    @Inject
    lateinit var appData: AppData

    lateinit var uiNotification: UINotification

    @Inject
    lateinit var prefs: NotificationPreferences

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var liveNotificationSource: LiveNotificationSource

    private var notification: LiveNotification? = null

    var data: IStream? = null
    set(value) {
            field = value
            // Any stream whose slug is not live-stream clears the acknowledged notification, so
            // the current notification can show again.
            if (value?.slug != "live-stream"){
                appData.liveNotification = null
            }
            show()
    }

    constructor(context:Context) :super(context)
    constructor(context:Context, attrs: AttributeSet?) :super(context, attrs)
    constructor(context:Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        val context = context!!

        // Must come before any use of the @Inject fields below.
        Injection.inject(context, this)

        appData.liveNotification = null

        uiNotification = UINotification(context).apply {
            this.closeAction = { this@NotificationController.onClosed() }
            this.viewAction = { this@NotificationController.onViewRequested() }
            this.visibility = View.GONE
        }

        // Runs after uiNotification is created because setNotification writes to it.
        setNotification()

        addView(uiNotification)
    }

    private fun setNotification() {
        val notification = liveNotificationSource.store.get()

        if (!ObjectUtil.equals(notification, this.notification)){
            this.notification = notification
            uiNotification.data = notification
            show()
        }
    }

    private fun show(){
        // True only when all of these hold: data is non-null and not a LiveStream, a notification
        // exists and differs from the acknowledged one, and both prefs flags are on. For example,
        // onClosed makes the acknowledged notification equal to the current one, which hides the
        // banner.
        val show = data !is LiveStream &&
                !ObjectUtil.equals(appData.liveNotification, this.notification) && this.notification != null && data != null && prefs.enabled && prefs.sessionEnabled

        uiNotification.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onViewRequested() {
        appData.liveNotification  = notification
        show()
        RouterUtil.route(router, StreamRoute())
    }

    private fun onClosed() {
        appData.liveNotification = notification
        // This flag alone keeps show() false until the preference changes.
        prefs.setsessionEnabled(false)
        show()
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions added here are removed in onStop(), both keyed on this, and replaced on a
        // resume after a pause without a stop.
        liveNotificationSource.store.off(this)
        prefs.off(this)
        liveNotificationSource.store.on(DataChangedEvent::class.java, this).subscribe {
            setNotification()
        }

        prefs.on(DataChangedEvent::class.java, this).subscribe {
            show()
        }
    }

    override fun onStop() {
        super.onStop()

        liveNotificationSource.store.off(this)
        prefs.off(this)
    }
}
