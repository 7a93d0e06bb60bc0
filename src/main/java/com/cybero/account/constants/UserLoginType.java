/*
 * Login providers, each with a lowercase string that create maps back to the constant.
 */
package com.cybero.account.constants;

public enum UserLoginType {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram"),
    SITE("site"),
    TWITTER("twitter"),
    UNKNOWN("unknown");

    public final String value;

    UserLoginType(String value) {
        this.value = value;
    }

    /**
     * Matches case-insensitively, so "Facebook" gives FACEBOOK; null or an unmatched string gives
     * UNKNOWN.
     */
    public static UserLoginType create(String value) {
        for (UserLoginType t: values()) {
            if (t.value.equalsIgnoreCase(value)) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
