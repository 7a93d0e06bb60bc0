package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.messages;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.Message;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.messages.actions.MessageAction;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemChangedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.utils.function.ThrottledNestedConsumer;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

/**
 * Adapter class for a {@link UIMessageItem}.
 */
public class MessageListAdapter extends RecyclerView.Adapter<SimpleViewHolder>
{
    // Fields
    protected Context m_context;
    /**
     * Store indices run opposite to adapter positions. getPosition maps in both directions,
     * because size - pos - 1 is its own inverse.
     */
    protected ManagedMessageStore m_messages;
    /**
     * Updated by setData and by the added, removed and data changed events. It exists solely to
     * detect a change between empty and non-empty.
     */
    protected int m_messagesPrevSize;
    protected MessageFormatter m_messageFmtr;
    /**
     * Shared by all item views, so a later setMessageActionConsumer call also applies to views
     * already created.
     */
    protected ThrottledNestedConsumer<MessageAction> m_messageActionConsumer;
    protected NestedConsumer<Boolean> m_scrollConsumer;

    /**
     * Constructor
     *
     * @param $context the context
     */
    public MessageListAdapter(Context $context)
    {
        super();

        m_context = $context;
        m_messageActionConsumer = new ThrottledNestedConsumer<>();
        m_scrollConsumer = new NestedConsumer<>();
    }

    /**
     * Sets the data source.
     *
     * @param $data the data source
     */
    public void setData(ManagedMessageStore $data)
    {
        // Remove previous listeners
        if (m_messages != null) m_messages.off(this);

        // Cache ref
        m_messages = $data;
        // A null store counts as empty.
        m_messagesPrevSize = ($data == null) ? 0 : $data.size();

        // Add new listeners
        if (m_messages != null)
        {
            // When a message is added, add as first item
            m_messages.on(ItemAddedEvent.class, this).subscribe(e -> {
                // getPosition uses the store's size at event time. With 5 items, key 4 maps to
                // position 0 and key 0 maps to position 4.
                int index = getPosition((int) e.index);
                notifyItemInserted(index);
                m_messagesPrevSize = m_messages.size();
                // false scrolls only if the list is already at the bottom.
                m_scrollConsumer.accept(false);
            });

            // When a message is removed, remove its item
            m_messages.on(ItemRemovedEvent.class, this).subscribe(e -> {
                int key = (int) e.index;
                int index = getPosition(key) + 1;
                notifyItemRemoved(index);
                m_messagesPrevSize = m_messages.size();

                // Refresh binding if first item
                if (key == 0) notifyItemChanged(index - 1);

                m_scrollConsumer.accept(false);
            });

            // When a message is changed, change item
            m_messages.on(ItemChangedEvent.class, this).subscribe(e -> {
                int index = getPosition((int) e.index);
                notifyItemChanged(index);
            });

            // When data is changed (cleared), refresh
            m_messages.on(DataChangedEvent.class, this).subscribe(e -> {
                // Both flags are read before notifying, and the size is stored afterward, so the
                // next event compares against this one.
                boolean hasItems = m_messages.size() != 0;
                boolean previouslyHadItems = m_messagesPrevSize != 0;

                notifyDataSetChanged();
                m_messagesPrevSize = m_messages.size();

                // Force a scroll if items were added/removed to/from empty state
                m_scrollConsumer.accept(previouslyHadItems != hasItems);
            });
        }

        // Binding a new store always forces a scroll to the bottom, even when the list was
        // scrolled away.
        notifyDataSetChanged();
        m_scrollConsumer.accept(true);
    }

    /**
     * Sets the consumer that is invoked when a message is touched.
     *
     * @param $c the consumer
     */
    public void setMessageActionConsumer(Consumer<MessageAction> $c)
    {
        m_messageActionConsumer.consumer = $c;
    }

    /**
     * Sets the formatter.
     *
     * @param $fmtr the formatter
     */
    public void setMessageFormatter(MessageFormatter $fmtr)
    {
        m_messageFmtr = $fmtr;
    }

    /**
     * Sets the consumer that is invoked with a boolean indicating
     * if the list should be scrolled regardless of its current position {@code true} or only when needed {@code false}.
     *
     * @param $c the consumer
     */
    public void setScrollConsumer(Consumer<Boolean> $c)
    {
        m_scrollConsumer.consumer = $c;
    }

    /* RecyclerView.Adapter Methods */
    @Override
    public int getItemCount()
    {
        // A null store shows as an empty list.
        return (m_messages == null) ? 0 : m_messages.size();
    }

    /**
     * Adapter position 0 binds the store's last index. With 10 messages, position 0 binds index 9
     * and position 9 binds index 0.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder $holder, int $pos)
    {
        // Get actual index
        int index = getPosition($pos);
        Message data = m_messages.get(index);

        UIMessageItem item = (UIMessageItem) $holder.itemView;
        item.setData(data, m_messages.isFromWilliamStreet(index), m_messages.isSelfMentioned(index));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup $parent, int $viewType)
    {
        UIMessageItem item = new UIMessageItem(m_context);
        item.setMessageActionConsumer(m_messageActionConsumer);
        // The formatter is handed over when the view is created. setMessageFormatter must
        // therefore run before the first views are created, or those views keep the earlier value.
        item.setMessageFormatter(m_messageFmtr);
        return new SimpleViewHolder(item);
    }

    /**
     * Gets the index used to render views.
     */
    protected int getPosition(int pos)
    {
        // Reverse the order of the store's indices
        return (getItemCount() - pos - 1);
    }
}
