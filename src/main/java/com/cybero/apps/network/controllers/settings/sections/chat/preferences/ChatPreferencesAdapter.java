/*
 * Backs the chat settings list: row 0 is the account card, row 1 the color picker, row 2 the
 * muted-users header, and each row from 3 on is one muted user. setPreferences copies the stores
 * out of a ChatPreferences, and update(true) subscribes to their events and redraws every row.
 * Those events are then turned into row insert, remove or full-refresh notifications. Row views
 * get the shared nested consumer and action objects when they are created, and the setters here
 * only replace the inner consumer or action inside those objects.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.account.data.User;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.account.UIAccount;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.colors.UIColorPicker;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.muted.UIMutedHeader;
import com.cybero.apps.network.controllers.settings.sections.chat.preferences.muted.UIMutedUser;
import com.cybero.chat.config.data.Color;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

import java.util.ArrayList;

public class ChatPreferencesAdapter extends RecyclerView.Adapter<SimpleViewHolder>
{
    protected static class ItemType
    {
        public static final int ACCOUNT         = 0;
        public static final int COLOR_PICKER    = 1;
        public static final int MUTED_HEADER    = 2;
        public static final int MUTED_ITEM      = 3;
    }

    /**
     * Number of fixed rows above the first muted user: a muted user's row is its store index plus
     * this value, and binding subtracts it again.
     */
    protected static final int k_MUTED_USER_OFFSET = 3;

    protected ArrayList<Color> m_colors;

    protected Context m_context;

    protected NestedConsumer<Color> m_colorConsumer = new NestedConsumer<>();

    /**
     * Passed to the account row on bind, and a change redraws only row 0.
     */
    protected boolean m_logoutProcessing;

    protected NestedAction m_loginAction = new NestedAction();

    protected UIDListStore<User> m_mutedUsers;

    protected ChatPreferences m_preferences;

    /**
     * Records whether update(true) is in effect. setPreferences subscribes to new stores only
     * while this is set; otherwise the subscription waits for the next update(true).
     */
    protected boolean m_update;

    protected DataStore<User> m_userStore;

    protected NestedConsumer<User> m_userConsumer = new NestedConsumer<>();

    public void setColorConsumer(Consumer<Color> consumer)
    {
        m_colorConsumer.consumer = consumer;
    }

    public void setLoginAction(Action action)
    {
        m_loginAction.action = action;
    }

    /**
     * The notification is skipped while there is no user store, because getItemCount then reports
     * 0 rows and row 0 does not exist.
     */
    public void setLogoutProcessing(boolean logoutProcessing)
    {
        if (logoutProcessing != m_logoutProcessing)
        {
            m_logoutProcessing = logoutProcessing;

            if (m_userStore != null)
            {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * preferences must not be null, since its fields are read directly. Unsubscribing comes before
     * the fields are replaced, so monitor(false) detaches from the old stores rather than the new
     * ones.
     */
    public void setPreferences(ChatPreferences preferences)
    {
        if (preferences != m_preferences)
        {
            if (m_preferences != null)
            {
                monitor(false);
            }

            m_preferences = preferences;
            m_colors = preferences.m_colors;
            m_context = preferences.m_context;
            m_mutedUsers = preferences.m_mutedUsers;
            m_userStore = preferences.m_userStore;

            if (m_update)
            {
                monitor(true);
            }
        }
    }

    public void setUserConsumer(Consumer<User> consumer)
    {
        m_userConsumer.consumer = consumer;
    }

    /**
     * Does nothing until preferences are set, or when value matches the current state, so repeated
     * calls neither subscribe twice nor redraw. Turning on subscribes and redraws all rows;
     * turning off only unsubscribes.
     */
    public void update(boolean value)
    {
        if (m_preferences != null && value != m_update)
        {
            m_update = value;

            monitor(value);

            if (value)
            {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // With no user store there are no rows at all.
        if (m_userStore == null)
        {
            return 0;
        }

        // With user data and 0 muted users there are 2 rows (account and picker, no header); with
        // 2 muted users there are 3 + 2 = 5. Without data only the account row shows.
        if (m_userStore.hasData())
        {
            return m_mutedUsers.size() > 0 ? k_MUTED_USER_OFFSET + m_mutedUsers.size() : 2;
        }
        else
        {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The row type depends on position alone, and every position from 3 up is a muted user.
        switch(position)
        {
            case 0: return ItemType.ACCOUNT;
            case 1: return ItemType.COLOR_PICKER;
            case 2: return ItemType.MUTED_HEADER;
        }

        return ItemType.MUTED_ITEM;
    }

    /**
     * off(this) runs on both stores before anything is added, with the same owner argument that on
     * receives, so the listeners from an earlier call are removed first.
     */
    protected void monitor(boolean on)
    {
        m_mutedUsers.off(this);
        m_userStore.off(this);

        if (on)
        {
            // A full data change on either store redraws every row.
            m_mutedUsers.on(DataChangedEvent.class, this).subscribe(event -> notifyDataSetChanged());
            // event.index is the store index. For example, key 0 becomes row 3.
            m_mutedUsers.on(ItemAddedEvent.class, this).subscribe(event -> addMutedUser((int) event.index + k_MUTED_USER_OFFSET));
            // Removal uses the same offset as addition, so store index 1 is announced as row 4.
            m_mutedUsers.on(ItemRemovedEvent.class, this).subscribe(event -> removeMutedUser((int) event.index + k_MUTED_USER_OFFSET));

            m_userStore.on(DataChangedEvent.class, this).subscribe(event -> notifyDataSetChanged());
        }
    }

    /**
     * The first muted user brings the header in too, because the count grows from 2 rows to 4.
     */
    protected void addMutedUser(int index)
    {
        // The check uses the size after the add: a size of 1 marks the first muted user, so header
        // row 2 is announced before the user's row.
        if (m_mutedUsers.size() == 1)
        {
            notifyItemInserted(2);
        }
        notifyItemInserted(index);
    }

    protected void removeMutedUser(int index)
    {
        // While any muted user remains, the header stays. At 0 the header at row 2 goes too, so
        // the count drops from 4 rows to 2.
        if (m_mutedUsers.size() > 0)
        {
            notifyItemRemoved(index);
        }
        else
        {
            // remove the item before the header so the item's position is still valid
            notifyItemRemoved(index);
            notifyItemRemoved(2);
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        View view = holder.itemView;

        // The header needs no binding. The picker and muted rows exist only when the user store
        // has data, so get() is read there. The picker takes its selection from the user's color
        // key and scrolls to it, and row 3 shows muted store item 0.
        switch (getItemViewType(position))
        {
            case ItemType.COLOR_PICKER:
                ((UIColorPicker) view).setSelectedKey(m_userStore.get().color);
                ((UIColorPicker) view).scrollToSelection();
                break;

            case ItemType.MUTED_ITEM:
                ((UIMutedUser) view).setData(m_mutedUsers.get(position - k_MUTED_USER_OFFSET));
                break;

            case ItemType.ACCOUNT:
                ((UIAccount) view).setData(m_userStore.get());
                ((UIAccount) view).setLogoutProcessing(m_logoutProcessing);
                break;
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        UIComponent view;

        // Views are built with m_context from setPreferences, not with the parent's context. The
        // default branch covers MUTED_ITEM.
        switch (viewType)
        {
            case ItemType.ACCOUNT:
                view = new UIAccount(m_context);
                ((UIAccount) view).setLoginAction(m_loginAction);
                break;

            case ItemType.COLOR_PICKER:
                view = new UIColorPicker(m_context);
                ((UIColorPicker) view).setData(m_colors);
                ((UIColorPicker) view).setColorConsumer(m_colorConsumer);
                break;

            case ItemType.MUTED_HEADER:
                view = new UIMutedHeader(m_context);
                break;

            default:
                view = new UIMutedUser(m_context);
                ((UIMutedUser) view).setUserConsumer(m_userConsumer);
        }

        return new SimpleViewHolder(view);
    }
}
