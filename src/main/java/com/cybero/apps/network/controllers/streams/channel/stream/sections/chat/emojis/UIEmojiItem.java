package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.chat.channel.messages.emojis.Emoji;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

/**
 * A custom UI component that represents a recyclable emoji item.
 */
public class UIEmojiItem extends UIComponent
{
    // Fields
    protected UIRemoteImage m_uiImage;
    /**
     * Read when the item is clicked, not when the listener is set, so a recycled view reports the
     * emoji it is currently bound to.
     */
    protected Emoji m_data;

    /**
     * Constructor
     * @param $context the context
     */
    public UIEmojiItem(Context $context)
    {
        super($context);
    }

    /**
     * Constructor
     * @param $context the context
     * @param $attrs the attributes
     */
    public UIEmojiItem(Context $context, AttributeSet $attrs)
    {
        super($context, $attrs);
    }

    /**
     * Constructor
     * @param $context the context
     * @param $attrs the attributes
     * @param $defStyle the default style
     */
    public UIEmojiItem(Context $context, AttributeSet $attrs, int $defStyle)
    {
        super($context, $attrs, $defStyle);
    }

    /**
     * Sets the data.
     * @param $data the data
     */
    public void setData(Emoji $data)
    {
        m_data = $data;

        // m_uiImage is assigned in init, so init must have run first. The emoji id doubles as the
        // accessibility label.
        m_uiImage.setContentDescription($data.id);
        m_uiImage.setUrl(m_data.url);
    }

    /**
     * Sets the consumer that's invoked when this item is clicked.
     * @param $c the consumer
     * @return this item
     */
    public UIEmojiItem setEmojiConsumer(Consumer<Emoji> $c)
    {
        // The listener is set once per view, while the data changes on every rebind. A click
        // before the first setData passes null to the consumer.
        setOnClickListener(v -> $c.accept(m_data));
        return this;
    }

    /* UIComponent Methods */
    @Override
    protected void init()
    {
        super.init();

        // Set content view
        setContentView(R.layout.chat_emoji_list_item);

        // Get references
        m_uiImage = findViewById(R.id.image);
    }
}
