/*
 * Settings row that shows the signed-in user's name, or a signed-out panel when there is no user,
 * plus a login button whose label reads sign in or sign out. setData swaps the two panels when a
 * user appears or disappears. setLogoutProcessing replaces the label with a signing-out text and
 * disables the button, and drawLoginState restores the label from the current data. The setters
 * use the views looked up in init.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;

import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIAccount extends UIComponent
{
    protected User m_data;

    protected boolean m_logoutProcessing;

    protected View m_uiActive;

    protected View m_uiInactive;

    protected Button m_uiLoginBtn;

    protected TextView m_uiUsernameTxt;

    public UIAccount(Context context)
    {
        super(context);
    }

    public UIAccount(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIAccount(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setData(User data)
    {
        // Because presence before and after is compared, a switch between two different users
        // skips the panel swap and label redraw, since both have data.
        boolean hadData = m_data != null;
        boolean hasData = data != null;

        m_data = data;

        // The username is written whenever there is a user, whether it appears after none, is the
        // same user again or is a different user.
        if (hasData)
        {
            m_uiUsernameTxt.setText(data.username);
        }

        if (hadData != hasData)
        {
            if (hasData)
            {
                m_uiActive.setVisibility(VISIBLE);
                m_uiInactive.setVisibility(GONE);
            }
            else
            {
                m_uiActive.setVisibility(GONE);
                m_uiInactive.setVisibility(VISIBLE);
            }

            drawLoginState();
        }
    }

    public void setLoginAction(Action action)
    {
        // Each call replaces the previous click listener on the login button.
        m_uiLoginBtn.setOnClickListener(btn -> action.perform());
    }

    public void setLogoutProcessing(boolean logoutProcessing)
    {
        if (logoutProcessing != m_logoutProcessing)
        {
            m_logoutProcessing = logoutProcessing;

            // While true, the button shows the signing-out text and is disabled. When it returns
            // to false, the label is rebuilt from m_data, so a user cleared during logout leaves
            // the button reading sign in.
            if (logoutProcessing)
            {
                m_uiLoginBtn.setText(R.string.settings_chat_account_signingout);
            }
            else
            {
                drawLoginState();
            }

            m_uiLoginBtn.setEnabled(!logoutProcessing);
        }
    }

    protected void drawLoginState()
    {
        m_uiLoginBtn.setText(m_data == null ? R.string.settings_chat_account_signin : R.string.settings_chat_account_signout);
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.settings_chat_account);

        m_uiActive = findViewById(R.id.active);
        // The active panel is hidden to match the initial null m_data, so the first setData with a
        // user is what reveals it.
        m_uiActive.setVisibility(GONE);
        m_uiInactive = findViewById(R.id.inactive);

        m_uiLoginBtn = findViewById(com.cybero.apps.network.R.id.login_btn);

        m_uiUsernameTxt = findViewById(R.id.username_txt);
    }
}
