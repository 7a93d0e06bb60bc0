/*
 * Checked exception carrying the Ban that caused it, for callers to inspect.
 */
package com.cybero.chat.user.ban;

public class BanException extends Exception {

    public final Ban ban;

    public BanException(Ban ban) {
        this.ban = ban;
    }
}
