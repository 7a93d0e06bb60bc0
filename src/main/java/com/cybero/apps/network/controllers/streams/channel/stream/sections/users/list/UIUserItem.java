/*
 * One row of the user list: it shows a username and a muted indicator, and reports clicks with the
 * user it is bound to. The adapter rebinds rows through setData and setMuted, which skip view
 * updates when nothing changed.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIUserItem extends UIComponent {
    protected User m_data;
    protected boolean m_muted;
    protected TextView m_uiUsername;
    protected View m_uiMutedIndicator;

    public UIUserItem(Context context) {
        super(context);
    }

    public UIUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(User data) {
        // The label is rewritten only for a non-null user whose name differs ignoring case; for
        // example, going from "Alice" to "alice" keeps "Alice" on screen. A null user keeps the
        // old text, yet m_data still becomes null.
        if (data != null && (m_data == null || !StringUtil.equalsIgnoreCase(data.username, m_data.username))) {
            m_uiUsername.setText(data.username);
        }

        m_data = data;
    }

    public void setMuted(boolean value) {
        // m_muted starts false and init hides the indicator, so the two agree before the first
        // call.
        if (value != m_muted) {
            m_muted = value;

            m_uiMutedIndicator.setVisibility(m_muted ? View.VISIBLE : View.GONE);
        }
    }

    public void setUserConsumer(Consumer<User> consumer) {
        setOnClickListener(view -> {
            // Reads m_data when the click happens, so a reused row reports whichever user it was
            // last bound to.
            consumer.accept(m_data);
        });
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.users_list_item);

        m_uiMutedIndicator = findViewById(R.id.muted);
        m_uiMutedIndicator.setVisibility(GONE);

        m_uiUsername = findViewById(R.id.username_txt);
    }
}
