package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis;

import android.content.Context;
import android.view.View;

import com.cybero.chat.channel.messages.emojis.Emoji;
import com.jalsator.input.ISoftInputCustomViewFactory;
import com.jalsator.utils.function.Consumer;

import java.util.ArrayList;

/**
 * Factory that creates {@link UIEmojiList} instances; used for soft inputs.
 */
public class EmojiListFactory implements ISoftInputCustomViewFactory<Emoji>
{
    // Fields
    protected Context m_context;
    protected ArrayList<Emoji> m_data;
    /**
     * Built lazily in create and reused across calls. The consumer passed to later create calls is
     * ignored until setData is given a different list.
     */
    protected UIEmojiList m_uiEmojiList;

    /**
     * Constructor
     * @param $context the context
     */
    public EmojiListFactory(Context $context)
    {
        m_context = $context;
    }

    /**
     * Sets the data source.
     * @param $data the data source
     */
    public void setData(ArrayList<Emoji> $data)
    {
        // Requires new UI instance
        if ($data != m_data)
        {
            // The check compares references. Changing the same list in place keeps the cached
            // view. A new list drops the view so the next create builds one bound to it.
            m_data = $data;

            if (m_uiEmojiList != null)
            {
                m_uiEmojiList.remove();
                m_uiEmojiList = null;
            }
        }
    }

    /* ISoftInputCustomViewFactory Methods */
    @Override
    public View create(Consumer<Emoji> $c)
    {
        // Defer creation
        if (m_uiEmojiList == null) m_uiEmojiList = new UIEmojiList(m_context)
            .setConsumer($c)
            .setData(m_data);

        // Need to reset the existing view before reuse
        return m_uiEmojiList.reset();
    }
}
