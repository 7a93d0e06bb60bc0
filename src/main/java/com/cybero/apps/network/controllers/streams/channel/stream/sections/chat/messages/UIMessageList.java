package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.messages.actions.MessageAction;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

/**
 * A custom UI component that represents a dynamically created scrollable list of message items.
 */
public class UIMessageList extends UIComponent
{
    // Fields
    protected MessageListAdapter m_adapter;
    protected RecyclerView m_uiList;
    protected LinearLayoutManager m_layoutMgr;
    /**
     * Written in onPause and read in onResume.
     */
    protected boolean m_scrolledToBottomState;

    /**
     * Constructor
     *
     * @param $context the context
     */
    public UIMessageList(Context $context)
    {
        super($context);
    }

    /**
     * Constructor
     *
     * @param $context the context
     * @param $attrs   the attributes
     */
    public UIMessageList(Context $context, AttributeSet $attrs)
    {
        super($context, $attrs);
    }

    /**
     * Constructor
     *
     * @param $context  the context
     * @param $attrs    the attributes
     * @param $defStyle the default style
     */
    public UIMessageList(Context $context, AttributeSet $attrs, int $defStyle)
    {
        super($context, $attrs, $defStyle);
    }

    /**
     * Sets the data source.
     *
     * @param $data the data
     */
    public void setData(ManagedMessageStore $data)
    {
        // The adapter forces a scroll to the bottom for every new store.
        m_adapter.setData($data);
    }

    /**
     * Sets the consumer that is invoked when a message is touched.
     *
     * @param $c the consumer
     */
    public void setMessageActionConsumer(Consumer<MessageAction> $c)
    {
        m_adapter.setMessageActionConsumer($c);
    }

    /**
     * Sets the formatter.
     *
     * @param $fmtr the formatter
     */
    public void setMessageFormatter(MessageFormatter $fmtr)
    {
        m_adapter.setMessageFormatter($fmtr);
    }

    /**
     * Whether or not the bottom of the list has been scrolled to.
     */
    public boolean isScrolledToBottom()
    {
        // Remember that the layout was set up in reverse!
        return m_layoutMgr.findFirstVisibleItemPosition() == 0;
    }

    /**
     * Resets the list so that the bottom most item is in view.
     */
    public void scrollToBottom()
    {
        // Remember that the layout was set up in reverse!
        m_uiList.scrollToPosition(0);
    }

    /* UIComponent Methods */
    @Override
    protected void init()
    {
        super.init();

        // Create layout manager
        Context context = getContext();
        // With reverseLayout, adapter position 0 is the bottom row. Together with the adapter's
        // reversed mapping, the store's last index is drawn at the bottom.
        m_layoutMgr = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        m_layoutMgr.setStackFromEnd(true);

        // Set content view
        setContentView(R.layout.chat_message_list);

        // Create adapter; its scroll consumer scrolls to the bottom when already there or when forced
        m_adapter = new MessageListAdapter(context);
        // The lambda reads m_uiList and m_layoutMgr only when it is invoked. Assigning m_uiList
        // after this line is therefore fine.
        m_adapter.setScrollConsumer($b -> {
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so an unforced
            // scroll is skipped while the list is empty.
            if (m_layoutMgr.findFirstVisibleItemPosition() == 0 || $b)
            {
                scrollToBottom();
            }
        });

        // Get ref
        m_uiList = findViewById(R.id.list);

        // Init recycler view
        m_uiList.setLayoutManager(m_layoutMgr);
        m_uiList.setAdapter(m_adapter);
        m_uiList.setItemAnimator(null);
    }

    @Override
    protected void onPause()
    {
        // Save scroll state
        super.onPause();
        // Position 0 is the bottom row in the reversed layout. An empty list reports -1 and is
        // saved as not at the bottom.
        m_scrolledToBottomState = isScrolledToBottom();
    }

    @Override
    protected void onResume()
    {
        // Restore scroll state
        super.onResume();
        // Posted to the view's queue with a 250 ms delay, so the scroll runs after onResume has
        // returned.
        if (m_scrolledToBottomState) postDelayed(() -> scrollToBottom(), 250);
    }
}
