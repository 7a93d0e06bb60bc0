/*
 * Header over the user list, with a count label and a mute-list button; the caller sets the count,
 * the button's action and whether the button shows. init binds both views from the layout.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIUsersHeader extends UIComponent {
    protected TextView m_uiCountTxt;
    protected View m_uiMuteListBtn;

    /**
     * Starts at 0, so setCount(0) on a new header leaves the layout's own text in place.
     */
    protected int m_count;

    public UIUsersHeader(Context context) {
        super(context);
    }

    public UIUsersHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIUsersHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int value) {
        // Skips redundant text updates; for example, setCount(12) writes "12 " followed by the
        // users_count string, and a second setCount(12) does nothing.
        if (value != m_count) {
            m_count = value;

            m_uiCountTxt.setText(m_count + " " + getResources().getString(R.string.users_count));
        }
    }

    public void setMuteListAction(Action action) {
        // Each call replaces the previous click listener.
        m_uiMuteListBtn.setOnClickListener(view -> action.perform());
    }

    public void setMuteListVisible(boolean value) {
        m_uiMuteListBtn.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.users_header);

        m_uiMuteListBtn = findViewById(R.id.mutelist_btn);
        m_uiCountTxt = findViewById(R.id.count_txt);
    }
}
