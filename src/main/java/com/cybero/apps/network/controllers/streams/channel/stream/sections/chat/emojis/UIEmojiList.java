package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.chat.channel.messages.emojis.Emoji;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.ViewUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A custom UI component that represents a dynamically created scrollable list of emoji items.
 */
public class UIEmojiList extends UIComponent
{
    // Fields
    protected EmojiAdapter m_adapter;
    protected RecyclerView m_uiList;
    protected HashMap<String, String> m_data;

    /**
     * Constructor
     * @param $context the context
     */
    public UIEmojiList(Context $context)
    {
        super($context);
    }

    /**
     * Constructor
     * @param $context the context
     * @param $attrs the attributes
     */
    public UIEmojiList(Context $context, AttributeSet $attrs)
    {
        super($context, $attrs);
    }

    /**
     * Constructor
     * @param $context the context
     * @param $attrs the attributes
     * @param $defStyle the default style
     */
    public UIEmojiList(Context $context, AttributeSet $attrs, int $defStyle)
    {
        super($context, $attrs, $defStyle);
    }

    /**
     * Sets the consumer that's invoked when an item is clicked.
     * @param $c the consumer
     * @return this component
     */
    public UIEmojiList setConsumer(Consumer<Emoji> $c)
    {
        // m_adapter is assigned only in init, so this method and setData need init to have run.
        m_adapter.setEmojiConsumer($c);
        return this;
    }

    /**
     * Sets the data.
     * @param $data the data
     * @return this component
     */
    public UIEmojiList setData(ArrayList<Emoji> $data)
    {
        m_adapter.setData($data);
        return this;
    }

    /**
     * Resets the component to its original state.
     * @return this component
     */
    public UIEmojiList reset()
    {
        // Only the scroll position is reset. The adapter's data and consumer are kept.
        m_uiList.scrollToPosition(0);
        return this;
    }

    /* UIComponent Methods */
    @Override
    protected void init()
    {
        super.init();

        // Set content view
        setContentView(R.layout.chat_emoji_list);

        // Create adapter
        m_adapter = new EmojiAdapter(getContext());

        // Get ref
        m_uiList = findViewById(R.id.list);

        // Init recycler view
        m_uiList.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        // The column count is computed once here, so it does not follow later changes to the
        // window size.
        m_uiList.setAdapter(m_adapter);
    }

    /**
     * Calculates the column count for the emoji list.
     */
    protected int getColumnCount()
    {
        // Each emoji needs to fit on screen
        Context context = getContext();
        // A cell takes its size plus a margin on each side. With a 4px margin and 40px size, one
        // cell is 48px. A 1080px-wide window then gives 1080 / 48 = 22 columns, and integer
        // division drops the 24px left over. The window width is used, not this view's own width.
        // When one cell is wider than the window, the result is 0.
        int width = ResourceUtil.getDimenAsInt(R.dimen.chat_emoji_margin, context) * 2 +
                ResourceUtil.getDimenAsInt(R.dimen.chat_emoji_size_list, context);

        // Calculate max amount of cols
        return ViewUtil.getWindowSize(context).x / width;
    }
}
