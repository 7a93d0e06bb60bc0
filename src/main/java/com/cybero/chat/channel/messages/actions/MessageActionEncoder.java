package com.cybero.chat.channel.messages.actions;

import com.google.gson.Gson;

import java.net.URLEncoder;

public class MessageActionEncoder {

    protected static final Gson k_CODER = new Gson();
    public String encode(MessageAction action) {

        try {

            return action.type + "://" + URLEncoder.encode(
                k_CODER.toJson(action.value),
                "utf-8"
            );
        } catch(Throwable e) {

            // Any failure, including a null action, yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
