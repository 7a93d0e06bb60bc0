/*
 * Settings screen that turns notifications on and off. init injects the tracking manager and
 * preferences, then adds a UINotifications child. That child's toggle callback updates both the
 * switch and the stored preference. onResume copies the stored flag back into the switch and
 * records a page view.
 */
package com.cybero.apps.network.controllers.settings.sections.notifications;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.utils.TrackingUtil;
import com.cybero.apps.network.preferences.NotificationPreferences;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class NotificationsController extends UIComponent {

    @Inject
    protected TrackingManager m_trackingMgr;

    @Inject
    protected NotificationPreferences m_prefs;

    protected UINotifications m_uiNotifications;

    public NotificationsController(Context context) {
        super(context);
    }

    public NotificationsController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationsController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Fills the @Inject fields. m_prefs and m_trackingMgr are null until this runs, and the
        // toggle callback and onResume both depend on them.
        Injection.inject(this.getContext(), this);

        m_uiNotifications = new UINotifications(getContext());
        // UINotifications only reports the state the user asked for. The switch's look changes
        // only because this callback calls toggle before it saves the preference.
        m_uiNotifications.setToggleConsumer((on) -> {
            m_uiNotifications.toggle(on);
            m_prefs.setEnabled(on);
        });
        addView(m_uiNotifications);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the switch from the stored preference each time the screen resumes, so it
        // matches the saved value rather than any earlier view state.
        m_uiNotifications.toggle(m_prefs.getEnabled());

        // The page view carries the page name, the section, and an empty third value. Whether it
        // is actually sent is left to TrackingUtil.trackOnResume.
        TrackingUtil.trackOnResume(new PageViewedTrack("settings/manage notifications", "settings", ""), m_trackingMgr, this);
    }
}
