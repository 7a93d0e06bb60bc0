/*
 * Holds a member's identity, names, email address, registration and verification flags, and
 * profiles keyed by string.
 */
package com.valdano.memberservices.dalton.data

data class User(
        val UID: String,
        var emailAddress: String,
        var firstName: String?,
        val isRegistered: Boolean,
        val isVerified: Boolean,
        var lastName: String?,
        val profiles: Map<String, UserProfile>?,
        var username: String
) {
    /**
     * This is a body property, so equals, hashCode, copy and clone all ignore it, and clone leaves
     * it null.
     */
    var attributes: Any? = null

    fun clone(): User {
        return User(UID, emailAddress, firstName, isRegistered, isVerified, lastName, profiles, username)
    }
}
