package com.valdano.memberservices.dalton.constants

/**
 * The kind of account a user account's profileType names.
 */
enum class ProfileType(val rawValue: String) {
    Adult("adult"),
    Child("child");

    companion object {
        /** The type with this raw value (any case), or null for one the app does not know. */
        fun from(rawValue: String): ProfileType? = values().firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) }
    }
}
