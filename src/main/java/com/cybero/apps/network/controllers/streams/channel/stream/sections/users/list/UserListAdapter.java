/*
 * Feeds a RecyclerView from a ManagedUsersStore, turning the store's add, remove, change and reset
 * events into the matching notify calls. Each row is a UIUserItem whose name, enabled state and
 * muted flag come from the store at the bound position. One consumer wrapper is shared by every
 * row, so setUserConsumer also takes effect on rows already created.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.account.data.User;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemChangedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.ThrottledNestedConsumer;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

public class UserListAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
    protected Context m_context;
    /**
     * Created once here and given to each new row; setUserConsumer swaps only its inner consumer.
     */
    protected ThrottledNestedConsumer<User> m_userConsumer;
    protected ManagedUsersStore m_users;

    public UserListAdapter(Context context) {
        m_context = context;

        m_userConsumer = new ThrottledNestedConsumer<>();
    }

    public void setData(ManagedUsersStore managedUsers) {
        // Unsubscribes from the old store, keyed by this adapter, so that store's events stop
        // driving this list.
        if (m_users != null) {
            m_users.off(this);
        }

        m_users = managedUsers;

        if (m_users != null) {
            // event.index is cast to Integer and used as the adapter position, so the store must key
            // these events by index.
            m_users
                    .on(ItemAddedEvent.class, this)
                    .subscribe(event -> notifyItemInserted((Integer) event.index));

            m_users
                    .on(ItemRemovedEvent.class, this)
                    .subscribe(event -> notifyItemRemoved((Integer) event.index));

            m_users
                    .on(ItemChangedEvent.class, this)
                    .subscribe(event -> notifyItemChanged((Integer) event.index));

            m_users
                    .on(DataChangedEvent.class, this)
                    .subscribe(event -> notifyDataSetChanged());
        }

        // Redraws all rows once after the swap, including when the new store is null.
        notifyDataSetChanged();
    }

    public void setUserConsumer(Consumer<User> consumer) {
        m_userConsumer.consumer = consumer;
    }

    @Override
    public int getItemCount() {
        // A null store gives an empty list, so onBindViewHolder is not reached without a store.
        return m_users == null ? 0 : m_users.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only UIUserItem views.
        UIUserItem item = (UIUserItem) holder.itemView;
        item.setData(m_users.get(position));
        // Rows the store marks as not actionable are disabled.
        item.setEnabled(m_users.isActionable(position));
        item.setMuted(m_users.isMuted(position));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UIUserItem item = new UIUserItem(m_context);
        item.setUserConsumer(m_userConsumer);

        return new SimpleViewHolder(item);
    }
}
