package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.chat.channel.messages.Message;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.channel.messages.actions.MessageAction;
import com.cybero.chat.channel.messages.actions.MessageActionConsumer;
import com.jalsator.text.method.CustomLinkMovementMethod;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

/**
 * A custom UI component that represents a message item.
 */
public class UIMessageItem extends UIComponent
{
    // Fields
    protected View m_uiContainer;
    protected TextView m_uiTextTxt;
    protected Message m_data;
    /**
     * Cached with m_data so isDifferent can skip rebinding when the same message comes back with
     * the same flags.
     */
    protected boolean m_mentionsSelf;
    protected boolean m_wmstUser;
    protected MessageFormatter m_msgFormatter;
    protected MessageActionConsumer m_messageActionConsumer;

    /**
     * Constructor
     *
     * @param $context the context
     */
    public UIMessageItem(Context $context)
    {
        super($context);
    }

    /**
     * Constructor
     *
     * @param $context the context
     * @param $attrs   the attributes
     */
    public UIMessageItem(Context $context, AttributeSet $attrs)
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
    public UIMessageItem(Context $context, AttributeSet $attrs, int $defStyle)
    {
        super($context, $attrs, $defStyle);
    }

    /**
     * Sets the data.
     *
     * @param $data         the data
     * @param $wmstUser     whether or not the user posted from the William Street team
     * @param $mentionsSelf whether or not the user name is mentioned within body
     */
    public void setData(Message $data, boolean $wmstUser, boolean $mentionsSelf)
    {
        // Only update if different
        if (!isDifferent($data, $wmstUser, $mentionsSelf)) return;

        // Cache ref
        m_data = $data;

        // Cache other values
        m_mentionsSelf = $mentionsSelf;
        m_wmstUser = $wmstUser;

        // Change background if user was mentioned
        m_uiContainer.setBackgroundColor(getResources()
                .getColor(($mentionsSelf) ? R.color.accent_color : R.color.chat_message_bgrnd_default));

        // Show formatted message
        m_uiTextTxt.setText(m_msgFormatter.format(m_uiTextTxt, $data, $wmstUser));

        // Format message for screen readers
        String text = formatContentDescription(m_data);
        // Set on every change, so a recycled view never keeps the previous message's spoken text.
        m_uiTextTxt.setContentDescription(text);
    }

    /**
     * Sets the consumer that is invoked when a message is touched.
     *
     * @param $c the consumer
     */
    public void setMessageActionConsumer(Consumer<MessageAction> $c)
    {
        // The same MessageActionConsumer was handed to the movement method in init. Replacing its
        // inner consumer redirects link taps without recreating the movement method.
        m_messageActionConsumer.consumer = $c;
    }

    /**
     * Sets the formatter.
     *
     * @param $fmtr the formatter
     */
    public void setMessageFormatter(MessageFormatter $fmtr)
    {
        // Must be called before the first setData, because setData formats the text through it.
        m_msgFormatter = $fmtr;
    }

    /**
     * Converts a message into a11y text (plays nice with text readers).
     *
     * @param $msg the message
     */
    protected String formatContentDescription(Message $msg)
    {
        // Convert emoji ids to keywords emoji and lowercase
        String text = $msg.username + " says " + $msg.body.replaceAll("::([^(::)| ]*)::", "$1 emoji");
        // The character class excludes '(', ':', ')', '|' and space, so ids containing those are
        // left as typed. For example, user "User1" with body "Hi ::wave::" becomes "user1 says hi
        // wave emoji". Lowercasing applies to the username as well.
        return text.toLowerCase();
    }

    /**
     * Determines if the incoming message data is different from the message data currently set.
     *
     * @param $data         the message
     * @param $wmstUser     whether or not the user posted from the William Street team
     * @param $mentionsSelf whether or not the user name is mentioned within body
     * @return if message different
     */
    protected boolean isDifferent(Message $data, boolean $wmstUser, boolean $mentionsSelf)
    {
        // No data yet
        if (m_data == null) return true;

        // Unique ids
        if (!$data.getID().equalsIgnoreCase(m_data.getID())) return true;

        // Posted by the William Street team
        if ($wmstUser != m_wmstUser) return true;

        // My username mentioned
        if ($mentionsSelf != m_mentionsSelf) return true;

        // The same id (compared ignoring case) with the same flags counts as unchanged, even if
        // other fields of the message differ.
        return false;
    }

    /* UIComponent Methods */
    @Override
    protected void init()
    {
        super.init();

        // Set consumer
        m_messageActionConsumer = new MessageActionConsumer(getContext());

        // Set content view
        setContentView(R.layout.chat_message_item);

        // Get references
        m_uiContainer = findViewById(R.id.container);
        // m_messageActionConsumer is created before this point because the movement method needs
        // it.
        m_uiTextTxt = findViewById(R.id.text_txt);

        // Listen for links
        m_uiTextTxt.setMovementMethod(new CustomLinkMovementMethod(m_messageActionConsumer));
    }
}
