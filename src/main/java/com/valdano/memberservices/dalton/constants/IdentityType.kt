package com.valdano.memberservices.dalton.constants

/**
 * The kinds of identity an account can sign in with; [rawValue] is the name the account service
 * uses. Site identities (email, username) carry a password; the others come from a social
 * provider's sign-in.
 */
enum class IdentityType(val rawValue: String, val isSite: Boolean) {
    Apple("apple", false),
    Email("email", true),
    FacebookMobile("facebookMobile", false),
    Instagram("instagram", false),
    Twitter("twitter", false),
    Username("username", true);

    companion object {
        @JvmField val email = Email
        @JvmField val facebookMobile = FacebookMobile
        @JvmField val twitter = Twitter
        @JvmField val username = Username

        /** The type with this raw value, or null for a name the app does not know. */
        @JvmStatic
        fun from(rawValue: String): IdentityType? = values().firstOrNull { it.rawValue == rawValue }
    }
}
