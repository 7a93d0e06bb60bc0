/*
 * Plain holder pairing an action type with its payload, built by the decoder or directly for
 * encoding.
 */
package com.cybero.chat.channel.messages.actions;

public class MessageAction {

    public MessageActionType type;
    public Object value;

    public MessageAction() {

    }

    public MessageAction(MessageActionType type, Object value) {

        this.type = type;
        this.value = value;
    }
}
