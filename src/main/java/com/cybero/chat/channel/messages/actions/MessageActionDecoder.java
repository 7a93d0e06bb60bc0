package com.cybero.chat.channel.messages.actions;

import com.google.gson.Gson;

import java.net.URLDecoder;

public class MessageActionDecoder {

    protected static final Gson k_CODER = new Gson();
    public MessageAction decode(String url) {

        try {

            int index = url == null ? -1 : url.indexOf("://") + 3;

            if(index > 2) {

                String typeName = url.substring(0, index - 3);
                String data = URLDecoder.decode(url.substring(index), "utf-8");
                // valueOf throws for an unknown or empty name, such as input starting with "://",
                // and the catch below turns that into null.
                MessageActionType type = MessageActionType.valueOf(typeName);

                return type != null ? new MessageAction(
                    type,
                    k_CODER.fromJson(data, type.dataClass)
                ) : null;
            }
        } catch(Throwable e) {

        }

        return null;
    }
}
