/*
 * Groups an account's identity, profile type, names, birthdate and its lists of emails, addresses,
 * phone numbers, profiles and child accounts.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.ProfileType

data class UserAccount(
        internal val TID: String,
        internal val profileType: ProfileType,
        internal val firstName: String?,
        internal val middleName: String?,
        internal val lastName: String?,
        internal val birthdate: String?,
        internal val emails: List<UserEmail>,
        internal val addresses: List<UserAddress>?,
        internal val contactNumbers: List<UserContactNumber>?,
        internal val profiles: Map<String, UserProfile>?,
        internal val childAccounts: List<UserChildAccount>?
)
