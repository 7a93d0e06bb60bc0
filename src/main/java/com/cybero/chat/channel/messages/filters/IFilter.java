/*
 * Contract for transforming a message string into a filtered string.
 */
package com.cybero.chat.channel.messages.filters;

public interface IFilter {

    String filter(String message);
}
