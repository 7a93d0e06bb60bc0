/*
 * Chat message record mapped to and from database snapshots, with chainable setters; identity and
 * equality depend only on key, compared case-insensitively.
 */
package com.cybero.chat.channel.messages;

import com.jalsator.interfaces.IIdentifiable;
import com.google.firebase.database.Exclude;

import java.util.Locale;

public class Message implements IIdentifiable {

    public String body;
    public String color;
    public Long createdAt;
    /**
     * Left out of database mapping; MessageSource.decodeMessage fills it from the snapshot key.
     */
    @Exclude
    public String key;
    public String referrer;
    public String uid;
    public String username;

    public Message setBody(String body){
        this.body = body;

        return this;
    }

    public Message setColor(String color){
        this.color = color;

        return this;
    }

    @Override
    public String getID() {
        return this.key;
    }

    public Message setReferrer(String referrer){
        this.referrer = referrer;

        return this;
    }

    public Message setUID(String uid){
        this.uid = uid;

        return this;
    }

    public Message setUsername(String username){
        this.username = username;

        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Message)) return false;
        Message other = (Message)obj;
        // A message without a key never equals another instance, so unsaved messages stay
        // distinct.
        if (this.key == null || other.key == null) return false;

        return this.key.equalsIgnoreCase(other.key);
    }

    @Override
    public int hashCode() {
        // Lower-cases with Locale.ROOT so keys that differ only in case, which equals treats as
        // equal, hash alike.
        return this.key == null ? 0 : this.key.toLowerCase(Locale.ROOT).hashCode();
    }
}
