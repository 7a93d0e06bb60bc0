/*
 * Displays the chat preferences as a RecyclerView backed by a ChatPreferencesAdapter. The public
 * setters only forward callbacks and state to the adapter, and ChatPreferencesController is what
 * supplies them. update() receives true on resume, false on stop, and isShownAndAttached() when
 * preferences arrive, so its flag follows the component's lifecycle and current visibility.
 */
package com.cybero.apps.network.controllers.settings.sections.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.ChatPreferences;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.ChatPreferencesAdapter;
import com.cybero.chat.config.data.Color;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIChatPreferences extends UIComponent {

    protected ChatPreferencesAdapter m_adapter;
    protected RecyclerView m_uiList;

    public UIChatPreferences(Context context) {
        super(context);
    }

    public UIChatPreferences(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIChatPreferences(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorConsumer(Consumer<Color> consumer) {
        // m_adapter is created in init(), so every setter here depends on init() having run.
        m_adapter.setColorConsumer(consumer);
    }

    public void setLoginAction(Action action) {
        m_adapter.setLoginAction(action);
    }

    public void setLogoutProcessing(boolean processing) {
        m_adapter.setLogoutProcessing(processing);
    }

    public void setPreferences(ChatPreferences preferences) {
        m_adapter.setPreferences(preferences);
        // Passes the current visibility rather than true, so preferences set while hidden do not
        // get the same update() call as on resume.
        m_adapter.update( isShownAndAttached() );
    }

    public void setUserConsumer(Consumer<User> consumer) {
        m_adapter.setUserConsumer(consumer);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.settings_chat);

        m_adapter = new ChatPreferencesAdapter();

        // The list id comes from the app's R class, the same one that supplies the settings_chat
        // layout.
        m_uiList = findViewById(com.cybero.apps.network.R.id.list);
        m_uiList.setAdapter(m_adapter);
    }

    /* ---------------------------------------------------------------------------------------------
    /* Implementation
    /* ------------------------------------------------------------------------------------------ */

    @Override
    protected void onResume() {
        super.onResume();
        m_adapter.update(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_adapter.update(false);
    }
}
