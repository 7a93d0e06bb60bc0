package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis;

import android.content.Context;
import android.view.ViewGroup;

import com.cybero.chat.channel.messages.emojis.Emoji;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.recyclerView.ArrayListRecycleViewAdapter;
import com.jalsator.widget.recyclerView.SimpleViewHolder;

/**
 * Adapter class for a {@link UIEmojiItem}.
 */
public class EmojiAdapter extends ArrayListRecycleViewAdapter<Emoji>
{
    // Fields
    protected NestedConsumer<Emoji> m_emojiConsumer;

    /**
     * Constructor
     * @param $context the context
     */
    public EmojiAdapter(Context $context)
    {
        super($context);
        // One NestedConsumer is shared by every item view, so a later setEmojiConsumer call
        // redirects clicks from views already created, without rebinding them.
        m_emojiConsumer = new NestedConsumer<>();
    }

    /**
     * Sets the consumer to invoke when an item is selected.
     * @param $consumer the consumer
     */
    public void setEmojiConsumer(Consumer<Emoji> $consumer)
    {
        m_emojiConsumer.consumer = $consumer;
    }

    /* ArrayListRecycleViewAdapter Methods */
    @Override
    public void onBindViewHolder(SimpleViewHolder $holder, int $pos)
    {
        // The cast holds because onCreateViewHolder only ever wraps a UIEmojiItem.
        UIEmojiItem item = (UIEmojiItem) $holder.itemView;
        item.setData(m_items.get($pos));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup $parent, int $viewType)
    {
        return new SimpleViewHolder(new UIEmojiItem(m_context)
            .setEmojiConsumer(m_emojiConsumer));
    }
}
