/*
 * Lists the message action kinds, each with the class Gson uses for its payload; constant names
 * appear verbatim in encoded URLs.
 */
package com.cybero.chat.channel.messages.actions;

import com.cybero.account.data.User;
import com.cybero.chat.channel.messages.emojis.Emoji;

public enum MessageActionType {

    EMOJI(Emoji.class),
    USER(User.class);

    public final Class dataClass;

    MessageActionType(Class dataClass) {

        this.dataClass = dataClass;
    }
}
