/*
 * Wraps a RecyclerView with a UserListAdapter: init inflates the layout, creates the adapter and
 * attaches it, and setData and setUserConsumer pass straight through to that adapter. Both setters
 * therefore need init to have run first.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIUserList extends UIComponent {
    protected RecyclerView m_uiList;

    protected UserListAdapter m_adapter;

    public UIUserList(Context context) {
        super(context);
    }

    public UIUserList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIUserList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ManagedUsersStore managedUsers) {
        m_adapter.setData(managedUsers);
    }

    public void setUserConsumer(Consumer<User> consumer) {
        m_adapter.setUserConsumer(consumer);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.users_list);

        // Created before the list is looked up so it can be attached right away; it lives as long
        // as this component.
        m_adapter = new UserListAdapter(getContext());

        m_uiList = findViewById(com.cybero.apps.network.R.id.list);
        m_uiList.setAdapter(m_adapter);
    }
}
