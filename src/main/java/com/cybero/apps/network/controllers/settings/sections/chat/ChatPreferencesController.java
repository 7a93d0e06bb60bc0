/*
 * Builds the chat settings screen by wiring a UIChatPreferences list to injected account services.
 * init() injects dependencies first. It then gives the list callbacks that write the chosen color
 * into the user store, remove users from the muted store, and log in or out depending on the
 * current authentication. onResume sends a page-viewed track each time the screen resumes.
 */
package com.cybero.apps.network.controllers.settings.sections.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.utils.TrackingUtil;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.ChatPreferences;
import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChatPreferencesController extends UIComponent {

    @Inject protected AppData m_appData;
    @Inject protected AuthManager m_authMgr;
    @Inject protected TrackingManager m_trackingMgr;
    @Inject protected UserManager m_userMgr;
    protected UIChatPreferences m_uiPrefs;

    public ChatPreferencesController(Context context) {
        super(context);
    }

    public ChatPreferencesController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatPreferencesController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();

        final Context context = getContext();
        // This must run before the rest of init(), because setPreferences below reads m_appData
        // and m_userMgr immediately.
        Injection.inject(context, this);

        m_uiPrefs = new UIChatPreferences(context);
        m_uiPrefs.setColorConsumer(color -> {
            // Writes the color's key into the current user record, then calls update() on the same
            // store.
            m_userMgr.getData().get().color = color.key;
            m_userMgr.getData().update();
        });
        m_uiPrefs.setLoginAction(() -> {
            if (m_userMgr.isAuthenticated()) {
                logout();
            }
            else {
                login();
            }
        });
        m_uiPrefs.setPreferences( new ChatPreferences()
            .setColors( m_appData.getChat() != null ? new ArrayList<>(m_appData.getChat().getColors().values()) : new ArrayList<>() )
            .setContext(context)
            .setMutedStore(m_userMgr.getMutedUsers())
            .setUserStore(m_userMgr.getData())
        );
        // The user handed back by the list is removed from the muted-user store.
        m_uiPrefs.setUserConsumer(user -> m_userMgr.getMutedUsers().remove(user));
        addView(m_uiPrefs);
    }

    /* ---------------------------------------------------------------------------------------------
    /* Helpers
    /* ------------------------------------------------------------------------------------------ */

    protected void login() {
        // Both the result and any error are dropped, so nothing on this screen changes from
        // login() itself.
        m_authMgr.authenticate( getContext() ).subscribe(s -> {}, e -> {});
    }

    protected void logout() {
        m_uiPrefs.setLogoutProcessing(true);
        // The processing flag is cleared on success and on error alike, so the list does not stay
        // in the logout-processing state.
        m_authMgr.logout().subscribe(b -> m_uiPrefs.setLogoutProcessing(false), e -> m_uiPrefs.setLogoutProcessing(false));
    }

    /* ---------------------------------------------------------------------------------------------
    /* Implementation
    /* ------------------------------------------------------------------------------------------ */

    @Override
    protected void onResume() {
        super.onResume();
        TrackingUtil.trackOnResume(new PageViewedTrack("settings/chat preferences", "settings", ""), m_trackingMgr, this );
    }
}
