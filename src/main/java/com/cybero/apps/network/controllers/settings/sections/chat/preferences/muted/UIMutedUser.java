/*
 * Shows one muted user as a row with a username label and a remove button. init inflates the row
 * and caches both child views, setData fills in the label, and setUserConsumer wires the button to
 * hand the row's current user to a callback the caller supplies.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.muted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIMutedUser extends UIComponent {

    protected User m_data;
    protected View m_uiRemoveBtn;
    protected TextView m_uiUsernameTxt;

    public UIMutedUser(Context context) {
        super(context);
    }

    public UIMutedUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIMutedUser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(User data) {
        // Setting the same User object again skips the text update. data must be non-null when it
        // differs from the stored value, because its username is read.
        if (data != m_data) {
            m_data = data;

            m_uiUsernameTxt.setText(data.username);
        }
    }

    public void setUserConsumer(Consumer<User> consumer) {
        // The lambda reads m_data when the click happens, not when it is registered, so it passes
        // the user from the latest setData call, even one made after this.
        m_uiRemoveBtn.setOnClickListener(view -> consumer.accept(m_data));
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.settings_chat_muted_user);
        m_uiRemoveBtn = findViewById(R.id.remove_btn);
        m_uiUsernameTxt = findViewById(R.id.username_txt);
    }
}
