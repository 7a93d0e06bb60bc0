/*
 * Handles a tapped link string. It first tries to decode the link as an in-app message action and
 * hands that to the assigned consumer. Otherwise it opens the link through the URL intent factory,
 * using the app's site base string.
 */
package com.cybero.chat.channel.messages.actions;

import android.content.Context;

import com.cybero.apps.network.R;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.utils.function.Consumer;

public class MessageActionConsumer implements Consumer<String> {

    public Consumer<MessageAction> consumer;
    protected Context m_context;

    protected static final MessageActionDecoder k_ACTION_DECODER = new MessageActionDecoder();

    public MessageActionConsumer(Context context) {

        m_context = context;
    }

    @Override
    public void accept(String url) {

        MessageAction action = k_ACTION_DECODER.decode(url);

        // Falls back to opening the URL when decoding yields null or no consumer has been assigned
        // yet.
        if(action != null && consumer != null) {

            consumer.accept(action);
        } else {

            URLIntentFactory.createAndStart(
                m_context,
                url,
                m_context.getString(R.string.app_site_base)
            );
        }
    }
}
